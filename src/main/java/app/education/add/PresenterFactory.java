package app.education.add;

import app.profile.menu.ProfileMenuPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для создания {@link ProfileMenuPresenter}.
 *
 * <p>Используется в {@link ProfileMenuFragment#presenterLazy} для ленивой
 * инициализации презентера.
 */
public final class PresenterFactory extends Lambda<ProfileMenuPresenter> implements Function0<ProfileMenuPresenter> {
    /**
     * Shared stateless instance; each invoke still makes a fresh presenter.
     */
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    /**
     * Создаёт новый экземпляр презентера.
     */
    @Override
    public ProfileMenuPresenter invoke() {
        // The presenter takes no arguments, so the factory can be a singleton.
        return new ProfileMenuPresenter();
    }

    public PresenterFactory() {
        super(0);
    }
}
