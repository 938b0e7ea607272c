package app.profile.actions;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Unit;

import java.util.Map;

import app.mvp.base.BaseView;
import ui.contract.ProfileView;

/**
 * View contract for profile actions: start, field edits, selection, requests, filters, and
 * loading one profile into a ProfileView by id.
 */
public interface UserFriendsView extends BaseView {
    void showComplaintSent();

    /**
     * The last name comes first, which is the reverse of the usual display order.
     */
    void showFriendAdded(String lastName, String firstName);

    void onProfileSelected(ProfileData data);

    void showFriendRemoved(String lastName, String firstName);

    void applyFilters(Map<String, Boolean> convert);

    /**
     * This returns Unit so a Kotlin lambda can end with this call.
     */
    Unit setUpList(ProfileView presenter, String currentUserId);
}
