package app.education.add;

import app.profile2.ProfilePresenter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для создания {@link ProfileMenuPresenter}.
 *
 * <p>Используется в {@link ProfileMenuFragment#presenterLazy} для ленивой
 * инициализации презентера.
 */
public final class PresenterFactory extends Lambda<ProfilePresenter2> implements Function0<ProfilePresenter2> {
    /**
     * Shared stateless instance; each invoke still makes a fresh presenter.
     */
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    /**
     * Создаёт новый экземпляр презентера.
     */
    @Override
    public ProfilePresenter2 invoke() {
        // The presenter takes no arguments, so the factory can be a singleton.
        return new ProfilePresenter2();
    }

    public PresenterFactory() {
        super(0);
    }
}
