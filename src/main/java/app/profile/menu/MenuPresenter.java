package app.profile.menu;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import app.mvp.base.Presenter;

/**
 * What the profile menu screen calls on its presenter; MenuView is what the presenter pushes back.
 */
public interface MenuPresenter extends Presenter<MenuView> {
    /**
     * ProfileMenuActions calls these under its click names, so renaming one changes a menu action.
     */
    void showProfile(ProfileModel profileModel);

    void showEmptyState();

    void showPhotoPicker();

    void clearPhoto();

    void showSavedMessage();

    void showError(String message);

    void showPhotoLoading();

    void hideProgress();
}
