/*
 * Failure callback for the login request, bound to a LoginPresenter receiver: it turns the
 * Throwable into text with the presenter's extractErrorMessage and shows it with showMessage, or
 * does nothing while no view is attached.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

// Reference to LoginPresenter's onError.
public final class ErrorHandler extends FunctionReference implements Function1 {
    public ErrorHandler(Object obj) {
        super(1, obj, LoginPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object th) {
        Throwable error = (Throwable) th;
        LoginPresenter loginPresenter = (LoginPresenter) this.receiver;
        LoginScreen view = loginPresenter.getView();
        if (view != null) {
            view.showMessage(loginPresenter.extractErrorMessage(error));
        }
        return Unit.INSTANCE;
    }
}
