package app.changepassword;

import kotlin.Unit;

import app.mvp.base.BaseView;

/**
 * The form's view: the loading state, the success notice and the form itself.
 */
public interface ChangePasswordScreen extends BaseView {

    void             setLoading(boolean isLoading);
    void             showSuccess();
    Unit             showForm();

    /** Shows the server's message for a failed change. */
    default void showErrorMessage(String message) {
        showMessage(message);
    }
}
