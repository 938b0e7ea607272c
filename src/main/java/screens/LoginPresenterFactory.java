package screens;

import app.auth.LoginPresenter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a new LoginPresenter on each call. INSTANCE is only the shared factory.
 */
public final class LoginPresenterFactory extends Lambda implements Function0 {
    public static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    public LoginPresenterFactory() {
        super(0);
    }

    @Override // Function0.invoke
    public Object invoke() {
        return new LoginPresenter();
    }
}
