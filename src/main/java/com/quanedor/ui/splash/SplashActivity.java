/*
 * Splash screen that shows a fixed layout while its presenter decides where to go. The presenter
 * calls openMainScreen or openLoginScreen. The presenter is created lazily, once, by
 * SplashPresenterFactory.
 */
package com.quanedor.ui.splash;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.BaseMvpActivity;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ConstraintRootBinding;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.mvp.base.Presenter;
import kotlin.jvm.internal.Reflection;
import splashscreen.SplashPresenter;
import splashscreen.SplashView;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.MainActivity;

import java.util.Objects;

public final class SplashActivity extends BaseMvpActivity implements SplashView {

    public final Lazy lazyPresenter = LazyKt.lazy(SplashPresenterFactory.INSTANCE);

    @Override
    public void openMainScreen() {
        // Both targets are passed as Kotlin classes, as ViewUtils.replaceActivity expects.
        ViewUtils.replaceActivity(this, Reflection.getOrCreateKotlinClass(MainActivity.class));
    }

    @Override
    public void openLoginScreen() {
        ViewUtils.replaceActivity(this, Reflection.getOrCreateKotlinClass(LoginActivity.class));
    }

    @Override
    public Presenter createPresenter() {
        return (SplashPresenter) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // The root is cast to ConstraintLayout, so the layout's root element must be one.
        Objects.requireNonNull(inflate, "rootView");
        return new ConstraintRootBinding((ConstraintLayout) inflate);
    }
}
