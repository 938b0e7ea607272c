package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.contract.ProfileView;

/**
 * Action button of a friend's row in ProfileListAdapter: asks the list's presenter to remove the
 * person from the user's friends (ProfileView.removeFriend).
 */
public final class RemoveFriendClickListener implements View.OnClickListener {
    public final ProfileListAdapter adapter;
    /**
     * Fixed when the listener is made, so a row rebound to another person needs a new listener.
     */
    public final ProfileData profile;

    public RemoveFriendClickListener(ProfileListAdapter adapter, ProfileData profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    /**
     * adapter.view is read on each click and must hold a ProfileView by then.
     */
    @Override
    public final void onClick(View view) {
        ((ProfileView) this.adapter.view).removeFriend(this.profile);
    }
}
