/*
 * Each instance holds one profile and its ProfileAdapter; a tap hands the profile to
 * onCancelClick, which is invoked without a null check and so must be set before the row can be
 * clicked.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

/**
 * Click handler that sends its profile to the owner's onCancelClick.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final ProfileData profile;

    public CancelClickListener(final ProfileAdapter owner, final ProfileData profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.onCancelClick.invoke(this.profile);
    }
}
