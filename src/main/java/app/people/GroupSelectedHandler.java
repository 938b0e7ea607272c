/*
 * A one-argument Kotlin function that GroupsTabsAdapter sets as each tab adapter's onGroupClick.
 * It casts the argument to Groups, rejects null, asks the owner's GroupsView to open that group
 * and returns Unit.
 */
package app.people;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.contract.GroupsView;

/** Opens the selected group through the owner's view. */
public final class GroupSelectedHandler extends Lambda implements Function1 {
    public final GroupsTabsAdapter owner;

    public GroupSelectedHandler(GroupsTabsAdapter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object it) {
        Groups group = (Groups) it;
        Intrinsics.checkNotNullParameter(group, "it");
        GroupsView view = (GroupsView) owner.getView();
        view.openGroup(group);
        return Unit.INSTANCE;
    }
}
