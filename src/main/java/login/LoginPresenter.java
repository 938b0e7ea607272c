package login;

import app.mvp.base.BasePresenter;

import kotlin.Unit;

/**
 * Presenter of the login activity: it puts the login form on screen when the activity is created.
 */
public final class LoginPresenter extends BasePresenter<LoginView> {
    @Override
    public Unit onCreate() {
        LoginView view = getView();
        // With no view attached nothing is shown; onCreate still returns Unit.
        if (view != null) {
            view.showLoginFragment();
        }
        return Unit.INSTANCE;
    }
}
