/*
 * Function object bound to one FriendsTabAdapter and one ProfileFilter. When invoked with a
 * number, it narrows the number to an int and asks the adapter's callback, as a ProfileTabsView,
 * to update that filter's tab at that index.
 */
package app.people;

import ui.contract.ProfileFilter;
import ui.contract.ProfileTabsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BidPositionBoundAction extends Lambda implements Function1 {
    public final FriendsTabAdapter adapter;
    public final ProfileFilter filter;

    public BidPositionBoundAction(FriendsTabAdapter adapter, ProfileFilter filter) {
        super(1);
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object value) {
        // Any Number subclass is accepted, and intValue truncates, so a Long 7 gives 7 and a
        // Double 2.9 gives 2.
        int index = ((Number) value).intValue();
        ProfileTabsView view = (ProfileTabsView) this.adapter.callback;

        view.updateProfileTab(this.filter, index);
        return Unit.INSTANCE;
    }
}
