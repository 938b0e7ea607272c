package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.contract.ProfileView;

/**
 * Action button of a non-friend's row in ProfileListAdapter: asks the list's presenter to send a
 * friend request to the person (ProfileView.addFriend).
 */
public final class AddFriendClickListener implements View.OnClickListener {
    public final ProfileListAdapter adapter;
    /**
     * Fixed when the listener is made, so a rebound row needs a new listener.
     */
    public final ProfileData profile;

    public AddFriendClickListener(ProfileListAdapter adapter, ProfileData profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    /**
     * adapter.view is cast at click time and must be a ProfileView then, or the click throws.
     */
    @Override
    public final void onClick(View view) {
        ((ProfileView) this.adapter.view).addFriend(this.profile);
    }
}
