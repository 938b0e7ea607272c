package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import ui.base.Screen;

/**
 * View over ProfileListState: load details, delete, edit and show titled dialogs.
 */
public interface ProfileView extends Screen<ProfileListState> {
    Unit loadProfileDetails(ProfileData item);

    void deleteProfile(ProfileData item);

    void editProfile(ProfileData item);

    void showDialog(String title, String message);
}
