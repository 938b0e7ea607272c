package app.education.add;

import app.ui.profile.EditProfilePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для создания {@link EditProfilePresenter}.
 *
 * <p>Используется в {@link EditProfileTabsFragment#lazyPresenter} для ленивой
 * инициализации презентера.
 */
public final class ProfileTabsPresenterFactory extends Lambda<EditProfilePresenter> implements Function0<EditProfilePresenter> {
    /**
     * One shared instance is enough because invoke holds no state and builds a new presenter each
     * time.
     */
    public static final ProfileTabsPresenterFactory INSTANCE = new ProfileTabsPresenterFactory();

    /**
     * Создаёт новый экземпляр презентера.
     */
    @Override
    public EditProfilePresenter invoke() {
        // No arguments are needed, unlike the education presenter, which takes a profile ID.
        return new EditProfilePresenter();
    }

    /**
     * The 0 passed to super is the arity, which must match Function0. Each invoke returns a
     * separate presenter, so the shared INSTANCE is enough.
     */
    public ProfileTabsPresenterFactory() {
        super(0);
    }
}
