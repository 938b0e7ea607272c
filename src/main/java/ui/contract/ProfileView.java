package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import ui.base.Screen;
import ui.base.ScreenState;

/**
 * View over ProfileListState: load details, add, remove and send complaints.
 */
public interface ProfileView extends Screen<ProfileListState> {
    Unit loadProfileDetails(ProfileData item);

    void addFriend(ProfileData item);

    void removeFriend(ProfileData item);

    void sendComplaint(String reasonId, String profileId);

    /** Takes the list adapter (a ProfileListState) whose profiles this presenter fills. */
    void attachDataSource(ScreenState source);

    /** Loads the list into the attached adapter. */
    void loadFriends();
}
