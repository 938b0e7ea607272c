package profile.view;

import app.mvp.base.Presenter;
import ia.j_2;

/**
 * Интерфейс-контракт, описывающий действия Presenter на уровне Profile.
 *
 * Расширяет базовый Presenter<ProfileView>.
 */
public interface ProfilePresenter extends Presenter<ProfileView> {
    void showError(String message);
    void showWarning(String message);
    void showToast(String message);
    void setTimestamp(long timestamp);
    /**
     * Returns a j_2; what it carries is decided by the implementing presenter.
     */
    j_2 getProfileStream();
}
