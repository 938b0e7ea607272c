/*
 * Login screen activity on an MVP base class. It supplies a lazily created LoginPresenter and
 * builds a view binding whose layout contains a fragment container. It also implements the view
 * method that places a LoginFragment into that container. The container id used by
 * showLoginFragment belongs to the layout that createBinding inflates, so the fragment can only be
 * shown in that view hierarchy.
 */
package com.quanedor.ui.login;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMvpActivity;
import app.binding.FragmentContainerBinding;
import login.LoginPresenter;
import login.LoginView;
import app.mvp.base.Presenter;
import app.util.ViewUtils;

import com.quanedor.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import screens.LoginFragment;

public final class LoginActivity extends BaseMvpActivity implements LoginView {
    /**
     * LoginPresenterFactory runs on the first getValue call. Later calls on this activity instance
     * return that same presenter.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(LoginPresenterFactory.INSTANCE);

    @Override
    public Presenter createPresenter() {
        // The lazy value is always a LoginPresenter, from LoginPresenterFactory.
        return (LoginPresenter) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent and without attaching, so the root view is
        // returned unattached.
        View rootView = layoutInflater.inflate(R.layout.activity_login, null, false);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewUtils.findDescendantView(rootView, R.id.login_container);
        if (fragmentContainerView != null) {
            // The root view is cast to ConstraintLayout, which requires activity_login's root
            // element to be one.
            return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainerView);
        }
        // If the container is absent, the exception reports its resource name rather than the bare
        // integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_container)));
    }

    @Override
    public void showLoginFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This uses add, not replace, so each call puts another LoginFragment into
        // login_container.
        fragmentTransaction.add(R.id.login_container, new LoginFragment());
        // The commit is scheduled, not run immediately, and it throws if called after the activity
        // has saved its state.
        fragmentTransaction.commit();
    }
}
