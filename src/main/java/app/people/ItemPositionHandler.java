package app.people;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.contract.ProfileFilter;
import ui.contract.ProfileTabsView;

/**
 * Installed as a PeopleAdapter's onPositionClick; reports each bound position of the filter's
 * list so the presenter can load the next page near its end.
 */
public final class ItemPositionHandler extends Lambda implements Function1 {
    public final FriendsTabAdapter adapter;
    public final ProfileFilter filter;

    /**
     * Arity 1, because invoke takes the bound position.
     */
    public ItemPositionHandler(FriendsTabAdapter adapter, ProfileFilter filter) {
        super(1);
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object value) {
        // The position arrives boxed. Any value that is not a Number throws ClassCastException.
        int index = ((Number) value).intValue();
        ((ProfileTabsView) this.adapter.callback).updateProfileTab(this.filter, index);
        return Unit.INSTANCE;
    }
}
