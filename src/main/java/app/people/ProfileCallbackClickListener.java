/*
 * Sends the bound profile to the PeopleAdapter's onRemoveFriend when the view is tapped.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.jvm.functions.Function1;

public final class ProfileCallbackClickListener implements View.OnClickListener {
    public final PeopleAdapter owner;
    public final ProfileData profile;

    public ProfileCallbackClickListener(final PeopleAdapter owner, final ProfileData profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View view) {
        // Read at click time; while the callback is unset, the tap does nothing.
        final Function1 onRemoveFriend = this.owner.onRemoveFriend;
        if (onRemoveFriend != null) {
            onRemoveFriend.invoke(this.profile);
        }
    }
}
