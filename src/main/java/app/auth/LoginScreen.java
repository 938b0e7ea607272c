package app.auth;

import kotlin.Unit;

import app.mvp.base.BaseView;

public interface LoginScreen extends BaseView {

    Unit onLoginSucceeded();

    void openUrl(String url);

    void showHelp();
}
