package app.users;

import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

/**
 * Joins a user's basic data with the details loaded for it into one profile.
 */
public interface UserDetailsLoader {
    /**
     * Takes the basic data and the details loaded for it, and returns one merged profile.
     */
    ProfileModel merge(ProfileData basic, ProfileDetails details);
}
