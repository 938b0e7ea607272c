package ui.contract;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;

import ui.base.ScreenState;

/**
 * State for the profile list screen, holding loaded profile entries.
 */
public interface ProfileListState extends ScreenState {
    List<ProfileData> getProfiles();

    /** Takes the entry out of the profiles, then tells the list the row went. */
    @Override
    default void removeAt(int position) {
        getProfiles().remove(position);
        notifyItemRemoved(position);
    }
}
