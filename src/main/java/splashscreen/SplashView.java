package splashscreen;

import app.mvp.base.BaseView;

/**
 * The start screen: it only leaves for the main or the login screen.
 */
public interface SplashView extends BaseView {
    /**
     * SplashPresenter calls exactly one of these two per onCreate.
     */
    void openMainScreen();

    void openLoginScreen();
}
