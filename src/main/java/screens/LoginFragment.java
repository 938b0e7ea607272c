package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;

import app.binding.LoginBinding;
import app.chatsync.MessagingTaskListener;
import app.mvp.base.Presenter;
import app.mvp.view.BaseFragment;
import app.util.FragmentUtils;
import app.util.ViewUtils;

import com.quanedor.R;
import com.quanedor.ui.main.MainActivity;
import com.quanedor.ui.main.main_pager.menu.AboutActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import login.LoginPresenter;
import login.LoginPresenterImpl;
import login.LoginView;

import sa.q_2;

/**
 * Login screen. It forwards button actions to the presenter and hosts the child screen container.
 */
public final class LoginFragment extends BaseFragment implements LoginView {
    public static final int noFlags = 0;
    /**
     * Starts empty. The login button sends whatever value it holds at the moment of the click.
     */
    public String token = "";
    public final ia.b_2 presenter$delegate = z8.d_2.g(LoginPresenterFactory.INSTANCE);

    /**
     * Static accessor used by the click listeners to reach the typed presenter.
     */
    public static final LoginPresenter presenterOf(LoginFragment loginFragment) {
        return (LoginPresenter) loginFragment.getPresenter();
    }

    @Override
    public void L1(View view, Bundle savedInstanceState) {
        w.e_2.j(view, "view");
        super.L1(view, savedInstanceState);
        // All listeners are attached only when a binding exists. The background and messaging
        // steps below run either way.
        final LoginBinding binding = (LoginBinding) this.binding;
        if (binding != null) {
            Button button = binding.loginEnterBtn;
            w.e_2.i(button, "loginEnterBtn");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    // The credentials are read from the fields at click time, not when the
                    // listener is attached.
                    LoginFragment.presenterOf(LoginFragment.this).login(binding.loginEmailEt.getText().toString(), binding.loginPassEt.getText().toString(), LoginFragment.this.token);
                }
            });
            Button button2 = binding.loginRegistrationBtn;
            w.e_2.i(button2, "loginRegistrationBtn");
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openRegistration();
                }
            });
            Button button3 = binding.loginForgotBtn;
            w.e_2.i(button3, "loginForgotBtn");
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).forgotPassword();
                }
            });
            Button button4 = binding.loginPoliticsBtn;
            w.e_2.i(button4, "loginPoliticsBtn");
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openPolitics();
                }
            });
            Button button5 = binding.loginTermsBtn;
            w.e_2.i(button5, "loginTermsBtn");
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment.presenterOf(LoginFragment.this).openTerms();
                }
            });
            Button button6 = binding.loginAboutBtn;
            w.e_2.i(button6, "loginAboutBtn");
            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view1) {
                    LoginFragment loginFragment = LoginFragment.this;
                    int i = LoginFragment.noFlags;
                    Objects.requireNonNull(loginFragment);
                    // Launches the about screen. The trailing 2 is a mask telling the helper to
                    // use its default for the omitted argument.
                    FragmentUtils.launchActivityWithRequest(loginFragment, q_2.a(AboutActivity.class), 0, 2);
                }
            });
        }
        FragmentUtils.setBackground(this, R.drawable.bg_login_screen);
        // The result of the messaging task is handled by MessagingTaskListener, which holds this
        // fragment.
        FirebaseMessaging.c().e().b(new MessagingTaskListener(this));
    }

    @Override // login.LoginView
    public void showNotice(String message) {
        FragmentUtils.showToast(this, message);
    }

    @Override // login.LoginView
    public ia.j_2 openMainScreen() {
        FragmentUtils.openActivity(this, q_2.a(MainActivity.class));
        return ia.j_2.a;
    }

    @Override // login.LoginView
    public void openChildScreen() {
        FragmentManager fragmentManager = h1();
        m0_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.g(R.id.login_container, new LoginChildFragment());
        // Added to the back stack, so back returns to the login form.
        transaction.c(null);
        // The commit is scheduled, not run immediately.
        transaction.d();
    }

    @Override // app.mvp.view.BaseFragment
    public d1.a_2 createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        w.e_2.j(inflater, "inflate");
        View inflate = inflater.inflate(R.layout.fragment_login, container, false);
        if (attachToRoot) {
            container.addView(inflate);
        }
        // The variable i always holds the id currently being looked up, so the error below names
        // the first view that is missing.
        int i = R.id.login_about_btn;
        Button button = (Button) ViewUtils.findDescendantView(inflate, R.id.login_about_btn);
        if (button != null) {
            i = R.id.login_barrier;
            View findDescendantView = ViewUtils.findDescendantView(inflate, R.id.login_barrier);
            if (findDescendantView != null) {
                i = R.id.login_email_et;
                EditText editText = (EditText) ViewUtils.findDescendantView(inflate, R.id.login_email_et);
                if (editText != null) {
                    i = R.id.login_enter_btn;
                    Button button2 = (Button) ViewUtils.findDescendantView(inflate, R.id.login_enter_btn);
                    if (button2 != null) {
                        i = R.id.login_forgot_btn;
                        Button button3 = (Button) ViewUtils.findDescendantView(inflate, R.id.login_forgot_btn);
                        if (button3 != null) {
                            i = R.id.login_logo_iv;
                            ImageView imageView = (ImageView) ViewUtils.findDescendantView(inflate, R.id.login_logo_iv);
                            if (imageView != null) {
                                i = R.id.login_pass_et;
                                EditText editText2 = (EditText) ViewUtils.findDescendantView(inflate, R.id.login_pass_et);
                                if (editText2 != null) {
                                    i = R.id.login_politics_btn;
                                    Button button4 = (Button) ViewUtils.findDescendantView(inflate, R.id.login_politics_btn);
                                    if (button4 != null) {
                                        i = R.id.login_registration_btn;
                                        Button button5 = (Button) ViewUtils.findDescendantView(inflate, R.id.login_registration_btn);
                                        if (button5 != null) {
                                            i = R.id.login_terms_btn;
                                            Button button6 = (Button) ViewUtils.findDescendantView(inflate, R.id.login_terms_btn);
                                            if (button6 != null) {
                                                // The root must be a NestedScrollView, or this cast
                                                // throws.
                                                return new LoginBinding((NestedScrollView) inflate, button, findDescendantView, editText, button2, button3, imageView, editText2, button4, button5, button6);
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
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached when any required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.mvp.view.BaseFragment
    public Presenter createPresenter() {
        return (LoginPresenterImpl) this.presenter$delegate.getValue();
    }
}
