package screens;

import login.LoginPresenterImpl;

import sa.k_2;

/**
 * Supplies a new LoginPresenterImpl on each call. INSTANCE is only the shared factory.
 */
public final class LoginPresenterFactory extends k_2 implements ra.a_2 {
    public static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    public LoginPresenterFactory() {
        super(0);
    }

    @Override // ra.a_2
    public Object b() {
        return new LoginPresenterImpl();
    }
}
