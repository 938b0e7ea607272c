package app.profile2;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import app.mvp.base.Presenter;

/**
 * Callbacks the profile screen exposes so its ProfilePresenter can push state to it.
 */
public interface ProfileView extends Presenter<ProfilePresenter> {
    void showProfile(ProfileModel profileModel);

    void showEmptyState();

    void showPhotoPicker();

    void clearPhoto();

    void showSavedMessage();

    void showError(String message);

    void showPhotoLoading();

    void hideProgress();
}
