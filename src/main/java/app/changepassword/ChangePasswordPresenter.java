/*
 * Runs the change-password form. The screen pushes each field through the three setters, and
 * submit checks them in order, then sends a JSON body through the lazily built profile-store
 * request. The result reaches CheckResultHandler, or a failure reaches ErrorHandler. Both hold
 * this presenter as receiver and read its view, preferences and newPassword. showError is the
 * shared path for local validation errors: it turns loading off before showing the error.
 */
package app.changepassword;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.quanedor.domain.data.entity.enums.AppErrors;
import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.domain.data.entity.server_error.ChangePassResult;

import app.network.request.Request;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.base.BasePresenter;

public final class ChangePasswordPresenter extends BasePresenter<ChangePasswordScreen> implements ChangePasswordContract {

    /**
     * Fields start empty, so calling submit before any setter fails the old-password check.
     */
    public String oldPassword     = "";
    public String newPassword     = "";
    public String confirmPassword = "";

    /**
     * Built on the first submit, not at construction, and reused by every later submit.
     */
    public final Lazy<Request<JsonElement, ChangePassResult>> apiLazy = LazyKt.lazy(new Function0<Request<JsonElement, ChangePassResult>>() {
        @Override
        public Request<JsonElement, ChangePassResult> invoke() {
            return getProfileStore().changePassword();
        }
    });

    public ChangePasswordPresenter(ProfileModel data) {
    }

    @Override
    public void setOldPassword(String oldValue) {
        this.oldPassword = oldValue;
    }

    @Override
    public void setNewPassword(String newValue) {
        this.newPassword = newValue;
    }

    @Override
    public void setConfirmPassword(String confirmValue) {
        this.confirmPassword = confirmValue;
    }

    @Override
    public Unit onCreate() {
        // Sets the shared navigator title, then shows the form only if a view is attached.
        getNavigator().setTitle(Title.CHANGE_PASS);
        ChangePasswordScreen view = getView();
        if (view != null) {
            view.showForm();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit submit() {
        ChangePasswordScreen view = getView();
        if (view != null) {
            view.setLoading(true);
        }
        if (oldPassword.isEmpty()) {
            showError(AppErrors.OLD_PASSWORD);
            return Unit.INSTANCE;
        }

        // the entered current password has to match the stored one
        if (!preferences.isPassword(oldPassword)) {
            showError(AppErrors.OLD_INCORRECT_PASSWORD);
            return Unit.INSTANCE;
        }

        if (newPassword.isEmpty()) {
            showError(AppErrors.NEW_PASSWORD);
            return Unit.INSTANCE;
        }

        ChangePasswordScreen view2 = getView();
        if (view2 != null) {
            view2.setLoading(true);
        }

        // The keys must match the server's field names.
        JsonObject body = new JsonObject();
        body.addProperty("password", newPassword);
        body.addProperty("passwordConfirmation", confirmPassword);
        body.addProperty("passwordCurrent", oldPassword);
        // The raw cast lets execute take the JsonObject; the result goes to CheckResultHandler and
        // any failure to ErrorHandler.
        subscribeSimple(
          ((Request) apiLazy.getValue()).execute(body),
          new CheckResultHandler(this),
          new ErrorHandler(this)
        );
        return Unit.INSTANCE;
    }

    /**
     * Turns loading off, then shows the error; each step re-reads getView and skips it when no
     * view is attached.
     */
    public final void showError(AppErrors error) {
        ChangePasswordScreen view = getView();
        if (view != null) {
            view.setLoading(false);
        }

        ChangePasswordScreen view2 = getView();
        if (view2 != null) {
            view2.showError(error);
        }
    }
}
