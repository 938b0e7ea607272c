package app.presenter.profile;

import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;

import io.reactivex.Single;

/**
 * Loads the people of a list by the id it belongs to (a group's members).
 */
public interface ProfileLoader {
    /**
     * The whole list arrives in one emission, or the Single fails with one error.
     */
    Single<List<ProfileData>> load(String id);
}
