package profile.view;

import app.mvp.base.BaseView;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import kotlin.Unit;

/**
 * Интерфейс-контракт, который описывает,
 * какие методы отображения должна предоставлять View для профиля пользователя.
 * <p>
 * Расширяет BaseView.
 */
public interface ProfileView extends BaseView {
    /**
     * Shows the whole model, while showEmail and showFullName update single fields.
     */
    void showProfile(ProfileModel profile);
    void showLoading();
    void showEmail(String email);
    void showFullName(String fullName);
    Unit saveProfile(ProfileModel profile);
}
