package screens;

import app.auth.LoginPresenter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a new LoginPresenterImpl on each call. INSTANCE is only the shared factory.
 */
public final class LoginPresenterFactory extends Lambda implements Function0 {
    public static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    public LoginPresenterFactory() {
        super(0);
    }

    @Override // ra.a_2
    public Object invoke() {
        return new LoginPresenter();
    }
}
