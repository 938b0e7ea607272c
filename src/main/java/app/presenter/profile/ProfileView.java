package app.presenter.profile;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import java.util.Map;


/**
 * Profile screen contract; settings arrive as a map of keys to flags.
 */
public interface ProfileView extends BaseView {
    void showComplaintSent();

    void applySettings(Map<String, Boolean> map);

    void showFriendAdded(String lastName, String firstName);

    void showFriendRemoved(String lastName, String firstName);

    Unit renderProfile(ProfileData profileData);

    /**
     * Sets up the members list for the given presenter and current user id.
     */
    void setUpList(ui.contract.ProfileView presenter, String currentUserId);
}
