/*
 * Presents a group proposal. On creation it asks the view to open the group. A members click
 * either reports a CLOSED_GROUP error or passes the group's id to showMembers, depending on the
 * group's private flag and proposal status.
 */
package app.groupdetail;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.BasePresenter;
import kotlin.Unit;

import com.quanedor.domain.data.entity.enums.AppErrors;
import com.quanedor.domain.data.entity.main.groups.Groups;

@SuppressWarnings("unused")
public final class GroupProposalPresenterImpl extends BasePresenter<GroupProposalView> implements GroupProposalPresenter {
    public final Groups group;

    @Override
    public Unit onCreate() {
        GroupProposalView view = getView();
        if (view != null) view.openGroup();
        return Unit.INSTANCE;
    }

    public GroupProposalPresenterImpl(Groups group) {
        // Unlike the other presenters, this constructor does not check group for null. onCreate
        // never reads group, so a null group first fails in onMembersClick.
        this.group = group;
    }

    @Override
    public void onMembersClick() {
        // Only a private group whose proposal status is not exactly "approve" is blocked.
        // Non-private groups always go on to showMembers.
        if (group.getPrivate() && !Intrinsics.areEqual(group.getProposalStatus(), "approve")) {
            GroupProposalView view = getView();
            if (view != null) { view.showError(AppErrors.CLOSED_GROUP); }
        } else {
            GroupProposalView view = getView();
            // The view receives only the group's id, not the whole group.
            if (view != null) view.showMembers(group.getID());
        }
    }
}
