/*
 * Login screen on an MVP base fragment. createBinding inflates the layout and collects its views,
 * failing with the name of the first missing one. onViewCreated wires the buttons: the about
 * button starts an activity and the others go to presenter actions. It also asks Firebase
 * Messaging for a push token. The token field goes along with the email and password at login. The
 * presenter, made lazily by LoginPresenterFactory, calls back through the LoginScreen methods to
 * show notices or open the main screen, registration or a web page.
 */
package screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.LoginBinding;
import app.chatsync.CallbackHandler;
import app.mvp.base.Presenter;
import app.ui.base.BaseMvpFragment;
import app.util.FragmentUtils;
import app.util.ViewUtils;

import com.quanedor.R;
import com.quanedor.ui.main.MainActivity;
import com.quanedor.ui.main.main_pager.menu.AboutActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.Objects;

import app.auth.LoginScreen;
import app.auth.LoginPresenter;
import app.auth.LoginContract;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

public final class LoginFragment extends BaseMvpFragment implements LoginScreen {
    /**
     * Push token sent with every login click. It starts empty and changes only through
     * setPushToken, so a login sent before then carries the empty string.
     */
    public String token = "";
    /**
     * Created on first use by createPresenter. The factory makes a new LoginPresenter, so each
     * fragment holds its own.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(LoginPresenterFactory.INSTANCE);

    /**
     * Casts the base presenter to LoginContract for the click listeners, and throws
     * ClassCastException if it is of another type.
     */
    public static final LoginContract presenterOf(LoginFragment loginFragment) {
        return (LoginContract) loginFragment.getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // When binding is null, no button gets a listener, but the background and token request
        // below still run.
        final LoginBinding binding = (LoginBinding) this.binding;
        if (binding != null) {
            Button enterButton = binding.loginEnterBtn;
            Intrinsics.checkNotNullExpressionValue(enterButton, "loginEnterBtn");
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    // The fields and the token are read at click time, so the current text and the
                    // latest token are sent.
                    LoginFragment.presenterOf(LoginFragment.this).login(binding.loginEmailEt.getText().toString(), binding.loginPassEt.getText().toString(), LoginFragment.this.token);
                }
            });
            Button registrationButton = binding.loginRegistrationBtn;
            Intrinsics.checkNotNullExpressionValue(registrationButton, "loginRegistrationBtn");
            registrationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openRegistration();
                }
            });
            Button forgotButton = binding.loginForgotBtn;
            Intrinsics.checkNotNullExpressionValue(forgotButton, "loginForgotBtn");
            forgotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).forgotPassword();
                }
            });
            Button politicsButton = binding.loginPoliticsBtn;
            Intrinsics.checkNotNullExpressionValue(politicsButton, "loginPoliticsBtn");
            politicsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openPolitics();
                }
            });
            Button termsButton = binding.loginTermsBtn;
            Intrinsics.checkNotNullExpressionValue(termsButton, "loginTermsBtn");
            termsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openTerms();
                }
            });
            Button aboutButton = binding.loginAboutBtn;
            Intrinsics.checkNotNullExpressionValue(aboutButton, "loginAboutBtn");
            aboutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment loginFragment = LoginFragment.this;
                    Objects.requireNonNull(loginFragment);
                    // Unlike the other buttons, this one does not go through the presenter and
                    // starts AboutActivity directly.
                    FragmentUtils.launchActivityWithRequest(loginFragment, Reflection.getOrCreateKotlinClass(AboutActivity.class), 0, 2);
                }
            });
        }
        FragmentUtils.setBackground(this, R.drawable.bg_login_screen);
        // The result of the messaging task is handled by CallbackHandler (kind 5), which holds this
        // fragment.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener((OnCompleteListener) new CallbackHandler(this));
    }

    @Override // app.auth.LoginScreen
    public void showNotice(String message) {
        FragmentUtils.showToast(this, message);
    }

    @Override // app.auth.LoginScreen
    public Unit openMainScreen() {
        // Reached both directly and through onLoginSucceeded.
        FragmentUtils.openActivity(this, Reflection.getOrCreateKotlinClass(MainActivity.class));
        return Unit.INSTANCE;
    }

    @Override // app.auth.LoginScreen
    public void openChildScreen() {
        // Registration replaces the content of login_container in the parent's fragment manager.
        // addToBackStack lets Back return to the login screen.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.login_container, new RegistrationFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override // app.ui.base.BaseBindingFragment
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflate");
        // The layout is inflated without attaching it. When attachToRoot is set, it is added to
        // container by hand, so container must be non-null in that case.
        View inflate = inflater.inflate(R.layout.fragment_login, container, false);
        if (attachToRoot) {
            container.addView(inflate);
        }
        // The variable missingId always holds the id currently being looked up, so the error below names
        // the first view that is missing.
        int missingId = R.id.login_about_btn;
        Button aboutButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_about_btn);
        if (aboutButton != null) {
            missingId = R.id.login_barrier;
            View barrier = ViewUtils.findDescendantView(inflate, R.id.login_barrier);
            if (barrier != null) {
                missingId = R.id.login_email_et;
                EditText emailField = (EditText) ViewUtils.findDescendantView(inflate, R.id.login_email_et);
                if (emailField != null) {
                    missingId = R.id.login_enter_btn;
                    Button enterButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_enter_btn);
                    if (enterButton != null) {
                        missingId = R.id.login_forgot_btn;
                        Button forgotButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_forgot_btn);
                        if (forgotButton != null) {
                            missingId = R.id.login_logo_iv;
                            ImageView logo = (ImageView) ViewUtils.findDescendantView(inflate, R.id.login_logo_iv);
                            if (logo != null) {
                                missingId = R.id.login_pass_et;
                                EditText passwordField = (EditText) ViewUtils.findDescendantView(inflate, R.id.login_pass_et);
                                if (passwordField != null) {
                                    missingId = R.id.login_politics_btn;
                                    Button politicsButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_politics_btn);
                                    if (politicsButton != null) {
                                        missingId = R.id.login_registration_btn;
                                        Button registrationButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_registration_btn);
                                        if (registrationButton != null) {
                                            missingId = R.id.login_terms_btn;
                                            Button termsButton = (Button) ViewUtils.findDescendantView(inflate, R.id.login_terms_btn);
                                            if (termsButton != null) {
                                                // Only when all ten views are found does the root,
                                                // cast to NestedScrollView, become the binding.
                                                return new LoginBinding((NestedScrollView) inflate, aboutButton, barrier, emailField, enterButton, forgotButton, logo, passwordField, politicsButton, registrationButton, termsButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. If the logo is absent, missingId holds login_logo_iv
        // and its resource name ends the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.base.BaseMvpFragment
    public Presenter createPresenter() {
        // Returns the same lazily created presenter on every call.
        return (LoginPresenter) this.lazyPresenter.getValue();
    }

    @Override // app.auth.LoginScreen
    public Unit onLoginSucceeded() {
        // A successful login goes straight to the main screen.
        return openMainScreen();
    }

    @Override // app.auth.LoginScreen
    public void showRegistration() {
        openChildScreen();
    }

    /**
     * Opens the document in the browser.
     */
    @Override // app.auth.LoginScreen
    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // ACTION_VIEW with the parsed Uri lets the system choose the app. If none can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The push token under the name the messaging task callback writes it by. */
    public final String getPushToken() {
        return token;
    }

    /**
     * Replaces the token that later login clicks send.
     */
    public final void setPushToken(String pushToken) {
        this.token = pushToken;
    }
}
