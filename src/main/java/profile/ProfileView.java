package profile;

import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import app.mvp.base.BaseView;

import kotlin.Unit;

/**
 * The profile editing host: a toolbar whose title follows the navigator, above the edit tabs. The
 * default methods are the names ProfilePresenter calls for the same steps.
 */
public interface ProfileView extends BaseView {

    Unit setupToolbar();

    void showEditFragment(ProfileModel profile);

    Unit updateTitle(Title title);

    default void resetView() {
        setupToolbar();
    }

    default void showModel(ProfileModel profile) {
        showEditFragment(profile);
    }
}
