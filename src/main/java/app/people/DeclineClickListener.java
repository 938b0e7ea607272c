/*
 * Each instance holds one profile and its ProfileAdapter; a tap hands the profile to
 * onDeclineClick, which is invoked without a null check and so must be set before any click.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

/**
 * Click handler that sends its profile to the owner's onDeclineClick.
 */
public final class DeclineClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final ProfileData profile;

    public DeclineClickListener(final ProfileAdapter owner, final ProfileData profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.onDeclineClick.invoke(this.profile);
    }
}
