package app.auth;

import kotlin.Unit;

import app.mvp.base.BaseView;

/**
 * View contract for the login form, driven by LoginPresenter.
 */
public interface LoginScreen extends BaseView {

    Unit onLoginSucceeded();

    void openUrl(String url);

    void showRegistration();

    void showNotice(String message);

    Unit openMainScreen();

    /** Opens the screen behind the login form, the registration form. */
    void openChildScreen();
}
