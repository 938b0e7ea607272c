package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import ui.base.Screen;
import ui.base.ScreenState;

/**
 * View over ProfileListState: load details, delete, edit and show titled dialogs.
 */
public interface ProfileView extends Screen<ProfileListState> {
    Unit loadProfileDetails(ProfileData item);

    void deleteProfile(ProfileData item);

    void editProfile(ProfileData item);

    void showDialog(String title, String message);

    /** Takes the list adapter (a ProfileListState) whose profiles this presenter fills. */
    void attachDataSource(ScreenState source);

    /** Loads the list into the attached adapter. */
    void loadFriends();
}
