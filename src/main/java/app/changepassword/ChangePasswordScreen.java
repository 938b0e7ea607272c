package app.changepassword;

import kotlin.Unit;

import app.mvp.base.BaseView;

public interface ChangePasswordScreen extends BaseView {

    void             setLoading(boolean isLoading);
    void             showSuccess();
    Unit             showForm();
}
