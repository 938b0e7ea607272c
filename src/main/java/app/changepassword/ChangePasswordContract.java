/*
 * Presenter contract for the change-password form: three field setters fill in the values that
 * submit then sends.
 */
package app.changepassword;

import kotlin.Unit;

import app.mvp.base.Presenter;

public interface ChangePasswordContract extends Presenter<ChangePasswordScreen> {

    void setOldPassword(String oldValue);

    void setNewPassword(String newValue);

    void setConfirmPassword(String confirmValue);

    Unit submit();
}
