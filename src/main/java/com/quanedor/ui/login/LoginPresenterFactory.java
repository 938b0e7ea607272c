/*
 * Zero-argument function that builds a new LoginPresenter on each invoke. LoginActivity passes the
 * shared INSTANCE to lazy, so it runs once per activity.
 */
package com.quanedor.ui.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import login.LoginPresenter;

public final class LoginPresenterFactory extends Lambda implements Function0 {
    public static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    public LoginPresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LoginPresenter();
    }
}
