/*
 * A two-argument Kotlin function: arity 2 goes to Lambda, and GroupsTabsAdapter installs it as
 * each tab adapter's onPopupSelected. It casts both arguments to String, rejects null, and passes
 * them to the owner's GroupsView through sendComplaint.
 */
package app.people;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.GroupsView;

/** Forwards the chosen reason and entity to the owner's view dialog. */
public final class ComplaintSubmitHandler extends Lambda implements Function2 {
    public final GroupsTabsAdapter owner;

    public ComplaintSubmitHandler(GroupsTabsAdapter owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object reason, Object entity) {
        // A non-string argument fails this cast with ClassCastException; a null passes the cast
        // and is rejected by the checks below.
        String reasonText = (String) reason;
        String entityId = (String) entity;
        Intrinsics.checkNotNullParameter(reasonText, "reason");
        Intrinsics.checkNotNullParameter(entityId, "entity");
        GroupsView view = (GroupsView) owner.getView();
        view.sendComplaint(reasonText, entityId);
        return Unit.INSTANCE;
    }
}
