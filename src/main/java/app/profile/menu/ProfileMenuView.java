package app.profile.menu;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import app.profile.menu.MenuView;

import kotlin.Unit;

/**
 * The profile menu screen as ProfileMenuPresenter drives it. The default methods are the names the
 * presenter calls for the same screen actions.
 */
public interface ProfileMenuView extends MenuView {

    /**
     * This returns Unit so toProfileRequest can return its result directly.
     */
    Unit showProfile(ProfileModel profile);

    Unit bindMenuActions(ProfileModel profile);

    void openAbout();

    /** Opens the events screen. */
    void openEvents();

    void openAuth();

    /** Opens the profile editor with the given profile. */
    void openProfileEditor(ProfileModel profile);

    @Override
    default void onLoad() {
        // This is reached after resetSession has blanked the stored credentials.
        openAuth();
    }

    @Override
    default Unit toProfileRequest(ProfileModel profile) {
        // This receives the model as loaded, photo included.
        return showProfile(profile);
    }

    @Override
    default Unit toSaveRequest(ProfileModel profile) {
        // This receives the presenter's kept copy, whose photo is blank.
        return bindMenuActions(profile);
    }

    @Override
    default void onProfileUpdated(ProfileModel profile) {
        openProfileEditor(profile);
    }

    @Override
    default void onPhotoChosen() {
        // This is reached from the events click through showPhotoPicker.
        openEvents();
    }

    @Override
    default void onPhotoPickerOpened() {
        openAbout();
    }
}
