/*
 * Two-argument function object, bound to a FriendsTabAdapter and a ProfileFilter, that records a
 * tab's new state and then passes the refreshing flag to the view.
 */
package app.people;

import ui.contract.ProfileFilter;
import ui.contract.ProfileTabState;
import ui.contract.ProfileTabsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleAction extends Lambda implements Function2 {
    public final FriendsTabAdapter adapter;
    public final ProfileFilter filter;

    public FavoriteToggleAction(FriendsTabAdapter adapter, ProfileFilter filter) {
        super(2);
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object refreshingValue, Object stateValue) {
        boolean refreshing = (Boolean) refreshingValue;
        ProfileTabState state = (ProfileTabState) stateValue;
        // put replaces any earlier state stored for the same filter, so the map keeps one state
        // per filter.
        this.adapter.adapterMap.put(this.filter, state);
        ((ProfileTabsView) this.adapter.callback).setRefreshing(refreshing);
        return Unit.INSTANCE;
    }
}
