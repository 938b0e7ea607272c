package usergroups;

import app.mvp.base.Presenter;

/**
 * Loads the groups of one person and sends a complaint about one of them.
 */
public interface UserGroupsPresenter extends Presenter<UserGroupsView> {
    void loadGroups(String userId);

    /**
     * reason is the complaint text; entityId is the group's id.
     */
    void submitComplaint(String reason, String entityId);
}
