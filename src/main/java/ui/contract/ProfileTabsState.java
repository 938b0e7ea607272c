/*
 * Screen state holding one ProfileTabState for each ProfileFilter tab.
 */
package ui.contract;

import java.util.Map;

import ui.base.ScreenState;

public interface ProfileTabsState extends ScreenState {
    Map<ProfileFilter, ProfileTabState> getProfilesByFilter();
}
