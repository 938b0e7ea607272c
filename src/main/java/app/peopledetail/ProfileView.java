package app.peopledetail;

import app.mvp.base.BaseView;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.main.education.Education;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import kotlin.Unit;

import java.util.List;

/**
 * View for the profile screen. Each section loads on its own, so calls can arrive in any order,
 * and only while a view is attached.
 */
public interface ProfileView extends BaseView {

    /**
     * Show the header from the profile and wire its buttons
     */
    Unit showProfileHeader();

    /**
     * Show education data
     */
    Unit showEducation(List<Education> education);

    /**
     * Show counters data
     */
    Unit showCounters(ProfileData profileData);

    /**
     * Show details data
     */
    void showDetails(ProfileDetails details);

    /**
     * Show no about section
     */
    void showNoAbout();

    /**
     * Set friend status value
     */
    void setFriendStatus(boolean isFriend, ProfileData profile);

    /**
     * Navigate to the chat screen
     */
    void navigateToChat(ChatWith chatWith);

    /**
     * Show friend remove message
     */
    void showRemoveFriendNames(String lastName, String firstName);

    /**
     * Show friend removed message
     */
    void showFriendRemoved();

    /**
     * Show friend added message
     */
    void showAddFriendNames(String lastName, String firstName);

    /**
     * Show friend added message
     */
    void showFriendAdded();

    /** A server's error text, shown as a message. */
    default void showError(String message) {
        showMessage(message);
    }
}
