package app.auth;

import app.mvp.base.Presenter;

/**
 * The login screen's presenter; the default methods below map button names onto the abstract
 * actions.
 */
public interface LoginContract extends Presenter<LoginScreen> {

    /**
     * Takes the device token alongside the login and the password.
     */
    void login(String login, String pass, String userDeviceToken);

    void showRules();

    void showPrivacyPolicy();

    void openRegistration();

    void openChangePassword();

    /** The forgot-password button's name for openChangePassword. */
    default void forgotPassword() {
        openChangePassword();
    }

    /** The privacy-policy button's name for showPrivacyPolicy. */
    default void openPolitics() {
        showPrivacyPolicy();
    }

    /** The terms-of-use button's name for showRules. */
    default void openTerms() {
        showRules();
    }
}
