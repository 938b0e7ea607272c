package app.profile.tabs;

import app.ui.profile.ProfileView;

/**
 * The profile edit tabs screen; setting up its pager is the view initialisation its presenter asks
 * for.
 */
public interface ProfileTabsView extends ProfileView {

    void setupPager();

    @Override
    default void initViews() {
        // Implementations set up the pager here instead of overriding initViews.
        setupPager();
    }
}
