package usecase;

import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import io.reactivex.Single;

/**
 * Saves the edited profile (POST /user).
 */
public interface SaveProfileInteractor {
    /**
     * Emits the server's auth response for the saved profile, or an error.
     */
    Single<AuthRes> saveProfile(ProfileModel profile);
}
