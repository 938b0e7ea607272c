package app.peopledetail;

import app.mvp.base.Presenter;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

/**
 * Presenter for a user's profile screen. It loads the profile sections, changes friendship and
 * opens the chat.
 */
public interface ProfilePresenter extends Presenter<ProfileView> {

    /**
     * Add new friend
     */
    void addFriend(ProfileData profile);

    /**
     * Remove a friend
     */
    void removeFriend(ProfileData profile);

    /**
     * Open the chat through {@link ProfileView#navigateToChat} once a chat id is known
     */
    void onChatClicked();
}
