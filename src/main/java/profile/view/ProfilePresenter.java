package profile.view;

import app.mvp.base.Presenter;
import kotlin.Unit;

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
     * Returns a Unit; what it carries is decided by the implementing presenter.
     */
    Unit getProfileStream();
}
