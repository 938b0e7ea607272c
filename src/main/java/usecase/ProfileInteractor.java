package usecase;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import io.reactivex.Single;

/**
 * The current user's profile as the edit form holds it.
 */
public interface ProfileInteractor {
    /**
     * Emits the profile once; callers get no later updates from this Single.
     */
    Single<ProfileModel> getProfile();
}
