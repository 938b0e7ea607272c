package app.auth;

import app.mvp.base.Presenter;

public interface LoginView extends Presenter<LoginScreen> {

    void login(String login, String pass, String userDeviceToken);

    void showRules();

    void showPrivacyPolicy();

    void openHelp();

    void openChangePassword();
}
