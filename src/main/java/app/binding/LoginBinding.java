/*
 * Holds the sign-in form's views, passed in already found. The constructor keeps the email and
 * password fields and six buttons, and getRoot returns the scroll view root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_login: the sign-in form under a NestedScrollView root. The barrier and the logo are not kept.
 */
public final class LoginBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button loginAboutBtn;

  public final EditText loginEmailEt;

  public final Button loginEnterBtn;

  public final Button loginForgotBtn;

  public final EditText loginPassEt;

  public final Button loginPoliticsBtn;

  public final Button loginRegistrationBtn;

  public final Button loginTermsBtn;

  /**
   * loginBarrier and loginLogoIv are taken but not stored, so nothing passed for them, null
   * included, reaches the binding. Code that needs the logo has to look it up from rootView.
   */
  public LoginBinding(NestedScrollView rootView, Button loginAboutBtn, View loginBarrier, EditText loginEmailEt, Button loginEnterBtn, Button loginForgotBtn, ImageView loginLogoIv, EditText loginPassEt, Button loginPoliticsBtn, Button loginRegistrationBtn, Button loginTermsBtn) {
    this.rootView = rootView;
    this.loginAboutBtn = loginAboutBtn;
    this.loginEmailEt = loginEmailEt;
    this.loginEnterBtn = loginEnterBtn;
    this.loginForgotBtn = loginForgotBtn;
    this.loginPassEt = loginPassEt;
    this.loginPoliticsBtn = loginPoliticsBtn;
    this.loginRegistrationBtn = loginRegistrationBtn;
    this.loginTermsBtn = loginTermsBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
