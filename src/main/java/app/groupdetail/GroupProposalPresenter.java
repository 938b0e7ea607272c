package app.groupdetail;

import app.mvp.base.Presenter;

public interface GroupProposalPresenter extends Presenter<GroupProposalView> {
    /**
     * Either opens the group's members or reports an error to the view.
     */
    void onMembersClick();
}
