/*
 * Failure callback for the password change. Using the presenter as receiver, it turns the view's
 * loading off and shows the message that getErrorMessage builds from the throwable. Each view step
 * is skipped when no view is attached.
 */
package app.changepassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
    public ErrorHandler(Object receiver) {
        super(1, receiver, ChangePasswordPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable error) {
        ChangePasswordPresenter presenter = (ChangePasswordPresenter) this.receiver;
        ChangePasswordScreen view = presenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
        ChangePasswordScreen view2 = presenter.getView();
        if (view2 != null) {
            view2.showErrorMessage(presenter.getErrorMessage(error));
        }
    }

    @Override 
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
