/*
 * Success callback for the password change, holding the presenter as receiver and registered as
 * its checkResult reference. When the server reports the password changed, it stores newPassword
 * in preferences and shows success. A result with passwordChanged false has no effect here. The
 * untyped Function1 entry casts its argument and returns Unit.
 */
package app.changepassword;

import com.quanedor.domain.data.entity.server_error.ChangePassResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CheckResultHandler extends FunctionReferenceImpl implements Function1 {
    public CheckResultHandler(Object receiver) {
        super(1, receiver, ChangePasswordPresenter.class, "checkResult", "checkResult(Lcom/quanedor/domain/data/entity/server_error/ChangePassResult;)V", 0);
    }

    public final void invoke(ChangePassResult result) {
        ChangePasswordPresenter presenter = (ChangePasswordPresenter) this.receiver;
        if (result.getPasswordChanged()) {
            // The stored password is what the next change compares the current password with.
            presenter.preferences.setPassword(presenter.newPassword);
            ChangePasswordScreen view = presenter.getView();
            if (view != null) {
                view.showSuccess();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((ChangePassResult) obj);
        return Unit.INSTANCE;
    }
}
