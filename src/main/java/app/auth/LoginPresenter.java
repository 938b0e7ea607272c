/*
 * Drives the login screen. Each link and registration action forwards to the view, and returns
 * quietly when no view is attached. login builds a credentials body from its three arguments and
 * runs it through the lazily obtained login request via subscribeSimple. On success it writes the
 * token, login, password, user ID and device token to preferences, then tells the view. Failures
 * go to ErrorHandler, which shows the extracted error message.
 */
package app.auth;

import com.quanedor.domain.data.entity.main.auth.AuthRes;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mvp.base.BasePresenter;

import app.network.RequestBodiesKt;

import app.network.request.Request;

public final class LoginPresenter extends BasePresenter<LoginScreen> implements LoginContract {

    /**
     * Fetched from the profile store on the first login call, not at construction; the Lazy then
     * returns that same request object for every later attempt.
     */
    public final Lazy loginUseCase = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getProfileStore().getLoginRequest();
        }
    });

    @Override
    public Unit onCreate() {
        return Unit.INSTANCE;
    }

    @Override
    public void showRules() {
        LoginScreen view = getView();
        if (view == null) {
            return;
        }
        view.openUrl("https://portal.example/docs/rules.pdf");
    }

    @Override
    public void showPrivacyPolicy() {
        LoginScreen view = getView();
        if (view == null) {
            return;
        }
        view.openUrl("https://portal.example/docs/plicy.pdf");
    }

    @Override
    public void openRegistration() {
        LoginScreen view = getView();
        if (view == null) {
            return;
        }
        view.showRegistration();
    }

    @Override
    public void openChangePassword() {
        LoginScreen view = getView();
        if (view == null) {
            return;
        }
        view.openUrl("https://portal.example/auth/change-password");
    }

    @Override
    public void login(String login, String pass, String userDeviceToken) {
        // On success the session data is stored before the view is notified.
        subscribeSimple(((Request) loginUseCase.getValue()).execute(RequestBodiesKt.buildCredentialsJson(login, pass, userDeviceToken)), new Function1() {
            @Override
            public Object invoke(Object o) {
                AuthRes authRes = (AuthRes) o;
                // login, pass and userDeviceToken are the caller's values captured by this
                // callback; only the token and user ID come from the response.
                preferences.setToken(authRes.getToken());
                preferences.setLogin(login);
                preferences.setPassword(pass);
                preferences.setUserId(authRes.getUser().getID());
                preferences.setDeviceToken(userDeviceToken);
                LoginScreen view = getView();
                if (view != null) {
                    view.onLoginSucceeded();
                }
                return Unit.INSTANCE;
            }
        }, new ErrorHandler(this));
    }
}
