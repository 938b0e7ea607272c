package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.base.Screen;

/**
 * View for filtered profile tabs: refresh indicator, per-tab refresh, and actions on one profile
 * such as add, remove, approve, open or reject.
 */
public interface ProfileTabsView extends Screen<ProfileTabsState> {
    void setRefreshing(boolean isRefreshing);

    void updateProfileTab(ProfileFilter filter, int position);

    void addFriend(ProfileData profile);

    void openProfile(ProfileData item);

    void approveBid(ProfileData item);

    void sendComplaint(String reasonId, String profileId);

    void removeFriend(ProfileData item);

    void rejectBid(ProfileData item);

    void cancelBid(ProfileData item);
}
