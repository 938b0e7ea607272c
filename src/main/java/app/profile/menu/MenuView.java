/*
 * Lists what a profile menu view must handle: lifecycle hooks, photo picker steps, profile update
 * and save requests, a loading flag, and navigation to news and contacts.
 */
package app.profile.menu;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import kotlin.Unit;

import app.mvp.base.BaseView;

public interface MenuView extends BaseView {

    void onLoad();

    void onResume();

    void onDestroy();

    void onPhotoChosen();

    void onPhotoPickerOpened();

    void onProfileUpdated(ProfileModel profileModel);

    Unit toProfileRequest(ProfileModel profileModel);

    Unit toSaveRequest(ProfileModel profileModel);

    void setLoading(boolean loading);

    void openNews();

    void openContacts();
}
