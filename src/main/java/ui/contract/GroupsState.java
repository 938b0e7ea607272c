/*
 * Screen state holding one GroupsTabState per group filter tab, keyed by filter.
 */
package ui.contract;

import java.util.Map;

import ui.base.ScreenState;

public interface GroupsState extends ScreenState {
    Map<GroupsFilter, GroupsTabState> getGroupsByTab();
}
