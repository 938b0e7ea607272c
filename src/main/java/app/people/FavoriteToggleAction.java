package app.people;

import ui.contract.ProfileFilter;
import ui.contract.ProfileTabState;
import ui.contract.ProfileTabsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleAction extends Lambda implements Function2 {
    public final FriendsTabAdapter adapter;
    public final ProfileFilter converter;

    public FavoriteToggleAction(FriendsTabAdapter adapter, ProfileFilter converter) {
        super(2);
        this.adapter = adapter;
        this.converter = converter;
    }

    @Override
    public Object invoke(Object object, Object obj2) {
        boolean refreshing = (Boolean) object;
        ProfileTabState state = (ProfileTabState) obj2;
        this.adapter.adapterMap.put(this.converter, state);
        ((ProfileTabsView) this.adapter.callback).setRefreshing(refreshing);
        // Returns the shared unit value expected by the function interface.
        return Unit.INSTANCE;
    }
}
