package app.profile.menu;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import app.profile.menu.MenuPresenter;

/**
 * The menu's click actions under the names the menu fragment uses; each is the presenter's
 * action of the same effect.
 */
public interface ProfileMenuActions extends MenuPresenter {

    /**
     * Each default only forwards. For example, the news click runs showPhotoLoading, which opens
     * news in ProfileMenuPresenter.
     */
    default void onNewsClick() {
        showPhotoLoading();
    }

    default void onEventsClick() {
        showPhotoPicker();
    }

    default void onAboutClick() {
        hideProgress();
    }

    default void onContactsClick() {
        showEmptyState();
    }

    default void onEditClick(ProfileModel profile) {
        showProfile(profile);
    }

    default void onLogoutClick() {
        showSavedMessage();
    }

    default void deleteAccount() {
        clearPhoto();
    }

    /** Saves the picked image path as the new avatar. */
    default void onMediaResult(String path) {
        // In ProfileMenuPresenter, showError sends this path as the photo of a profile update.
        showError(path);
    }
}
