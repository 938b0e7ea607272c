package ui.contract;

import com.quanedor.domain.data.entity.main.groups.Groups;

import ui.base.Screen;

/**
 * View for group tabs: paging, opening a group, complaints, refreshing one tab.
 */
public interface GroupsView extends Screen<GroupsState> {
    void setPageIndex(int position);

    void openGroup(Groups item);

    void sendComplaint(String reasonId, String groupId);

    void updateGroupTab(GroupsFilter filter, int position);

    /** Hands the tabs' list state to the presenter. */
    void attachState(ui.base.ScreenState state);

    /** Loads the first page of both tabs. */
    kotlin.Unit loadInitialTabs();
}
