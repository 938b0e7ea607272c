package app.people;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.contract.GroupsFilter;
import ui.contract.GroupsView;

/** Reports the selected index of a groups tab to the owner's view. */
public final class PageSelectedHandler extends Lambda implements Function1 {
    /**
     * Each handler is bound to one tab filter, so each pager page reports only under its own tab.
     */
    public final GroupsTabsAdapter owner;
    public final GroupsFilter tab;

    public PageSelectedHandler(GroupsTabsAdapter owner, GroupsFilter tab) {
        super(1);
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public Object invoke(Object newSelectedTabIndex) {
        // The index arrives boxed as a Number and is converted to an int before it is reported for
        // this tab.
        int index = ((Number) newSelectedTabIndex).intValue();
        ((GroupsView) this.owner.getView()).updateGroupTab(this.tab, index);
        return Unit.INSTANCE;
    }
}
