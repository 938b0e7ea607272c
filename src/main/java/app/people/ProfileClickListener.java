package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import ui.contract.ProfileView;

/** Passes the profile to the adapter's {@code onProfileClick} callback on click. */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileAdapter adapter;
    public final ProfileData profile;

    public ProfileClickListener(ProfileAdapter adapter, ProfileData profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    /**
     * For a ProfileListAdapter row: a click opens the person's details through the list's presenter
     * (ProfileView.loadProfileDetails), via a callback-only ProfileAdapter that onClick calls.
     */
    public ProfileClickListener(ProfileListAdapter adapter, ProfileData profile) {
        this.adapter = new ProfileAdapter(null, null, null, null,
                item -> ((ProfileView) adapter.view).loadProfileDetails(item), null);
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        // onProfileClick is called without a null check, so a click on a row whose adapter has no
        // callback set throws.
        adapter.onProfileClick.invoke(profile);
    }
}
