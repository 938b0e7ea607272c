package app.people;

import ui.contract.ProfileFilter;
import ui.contract.ProfileTabState;
import ui.contract.ProfileTabsView;

public final class FavoriteToggleAction extends sa.k_2 implements ra.p_2 {
    public final FriendsTabAdapter adapter;
    public final ProfileFilter converter;

    public FavoriteToggleAction(FriendsTabAdapter adapter, ProfileFilter converter) {
        super(2);
        this.adapter = adapter;
        this.converter = converter;
    }

    @Override
    public Object d(Object object, Object obj2) {
        boolean refreshing = (Boolean) object;
        ProfileTabState state = (ProfileTabState) obj2;
        this.adapter.adapterMap.put(this.converter, state);
        ((ProfileTabsView) this.adapter.callback).setRefreshing(refreshing);
        // Returns the shared unit value expected by the function interface.
        return ia.j_2.a;
    }
}
