package app.presenter.profile;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import java.util.Map;


/**
 * Profile screen contract; settings arrive as a map of keys to flags.
 */
public interface ProfileView extends BaseView {
    void hideLoading();

    void applySettings(Map<String, Boolean> map);

    void showInfo(String title, String text);

    void showWarning(String title, String text);

    Unit renderProfile(ProfileData profileData);

    /**
     * Loads an avatar for one list item using the given text.
     */
    void loadAvatar(ui.contract.ProfileView item, String text);
}
