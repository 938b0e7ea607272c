package app.education.add;

import app.profile.tabs.ProfileTabsPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Фабрика для создания {@link ProfileTabsPresenter}.
 *
 * <p>Используется в {@link EditProfileTabsFragment#viewModel} для ленивой
 * инициализации презентера.
 */
public final class ProfileTabsModelFactory extends Lambda<ProfileTabsPresenter> implements Function0<ProfileTabsPresenter> {
    /**
     * One shared instance is enough because invoke holds no state and builds a new presenter each
     * time.
     */
    public static final ProfileTabsModelFactory INSTANCE = new ProfileTabsModelFactory();

    /**
     * Создаёт новый экземпляр презентера.
     */
    @Override
    public ProfileTabsPresenter invoke() {
        // No arguments are needed, unlike the education presenter, which takes a profile ID.
        return new ProfileTabsPresenter();
    }

    public ProfileTabsModelFactory() {
        super(0);
    }
}
