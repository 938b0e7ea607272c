package app.people;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.ProfileTabsView;

/**
 * Installed as a PeopleAdapter's onComplaint and as the bid selector's onSendComplaint; sends a
 * complaint with the chosen reason about a person in the list.
 */
public final class ReportSubmitHandler extends Lambda implements Function2 {
    public final FriendsTabAdapter adapter;

    public ReportSubmitHandler(FriendsTabAdapter adapter) {
        // The arity passed here must stay 2 to match invoke's two arguments.
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object reason, Object entity) {
        // The reason id comes first and the user id second; both are Strings, so a swapped call
        // would not be caught.
        String reasonId = (String) reason;
        String userId = (String) entity;
        Intrinsics.checkNotNullParameter(reasonId, "reason");
        // A null in either argument throws before sendComplaint is reached.
        Intrinsics.checkNotNullParameter(userId, "entity");
        // The presenter sends the complaint (reason id, reported user id).
        ((ProfileTabsView) this.adapter.callback).sendComplaint(reasonId, userId);
        return Unit.INSTANCE;
    }
}
