package splashscreen;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

/**
 * Routes the start screen by the stored session: a saved token opens the main screen, none the
 * login screen.
 */
public final class SplashPresenter extends BasePresenter<SplashView> {
    @Override
    public Unit onCreate() {
        SplashView view = getView();
        // Without a view there is nowhere to navigate, so nothing happens.
        if (view == null) {
            return Unit.INSTANCE;
        }
        // Only emptiness is checked: any non-empty token opens the main screen.
        if (preferences.getToken().isEmpty()) {
            view.openLoginScreen();
        } else {
            view.openMainScreen();
        }
        return Unit.INSTANCE;
    }
}
