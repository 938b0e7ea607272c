package app.peopledetail;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.Map;

/**
 * View side of the privacy screen. It gets the profile on create and the merged settings on save.
 */
public interface PrivacyView extends BaseView {

    /**
     * Update view with current profile data
     */
    void showProfile(ProfileData profile);

    /**
     * Update view with current settings
     */
    void showSettings(Map<String, Boolean> settings);
}
