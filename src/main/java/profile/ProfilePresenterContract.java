package profile;

import app.mvp.base.Presenter;

/**
 * The presenter of the profile editing host (EditProfileActivity).
 */
public interface ProfilePresenterContract extends Presenter<ProfileView> {
}
