/*
 * Sends the bound profile to the PeopleAdapter's onAddFriend when tapped, which FriendsTabAdapter
 * sets to an AddFriendAction.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.jvm.functions.Function1;

public final class ProfileOwnerClickListener implements View.OnClickListener {
    public final PeopleAdapter owner;
    public final ProfileData profile;

    public ProfileOwnerClickListener(final PeopleAdapter owner, final ProfileData profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View view) {
        // Checked for null because a PeopleAdapter can be used without this callback set.
        final Function1 onAddFriend = this.owner.onAddFriend;
        if (onAddFriend != null) {
            onAddFriend.invoke(this.profile);
        }
    }
}
