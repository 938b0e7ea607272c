package com.quanedor.ui.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import login.LoginPresenter;

/**
 * Lazy initializer creating a new LoginPresenter; the shared INSTANCE has no state.
 */
public final class LoginViewModelInitializer extends Lambda implements Function0 {
    public static final LoginViewModelInitializer INSTANCE = new LoginViewModelInitializer();

    public LoginViewModelInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoginPresenter();
    }
}
