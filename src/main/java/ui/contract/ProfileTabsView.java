package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.base.Screen;

/**
 * View for filtered profile tabs: refresh indicator, per-tab refresh, and actions on one profile
 * such as like, block, remove, open or load.
 */
public interface ProfileTabsView extends Screen<ProfileTabsState> {
    void setRefreshing(boolean isRefreshing);

    void updateProfileTab(ProfileFilter filter, int position);

    void updateProfile(ProfileData entities);

    void loadProfile(ProfileData item);

    void removeProfile(ProfileData item);

    void showProfileDialog(String title, String message);

    void likeProfile(ProfileData item);

    void blockProfile(ProfileData item);

    void openProfile(ProfileData item);
}
