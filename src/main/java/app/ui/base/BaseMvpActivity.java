/*
 * Activity base that builds a view binding supplied by the subclass as its content, creates a
 * presenter, forwards lifecycle callbacks to it, and shows messages and errors as toasts. onCreate
 * fixes the order of setup: binding and content view first, then night mode forced to
 * MODE_NIGHT_NO, then presenter creation, attachView with this activity, and the presenter's
 * onCreate. A back press pops the current fragment's own back stack, then the stack that fragment
 * lives in, before falling back to the default handling. Every lifecycle forward goes through
 * getPresenter, so each one relies on onCreate having run.
 */
package app.ui.base;

import kotlin.Unit;
import com.quanedor.domain.data.entity.enums.AppErrors;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Collections;
import app.mvp.base.BaseView;
import app.mvp.base.Presenter;
import app.util.ViewUtils;

import java.lang.ref.WeakReference;

public abstract class BaseMvpActivity<P extends Presenter<V>, V extends BaseView, VB extends ViewBinding>
        extends AppCompatActivity
        implements BaseView {

    /**
     * Public and set to null in onDestroy, so subclasses may read it only between onCreate and
     * onDestroy.
     */
    public VB binding;

    public abstract VB createBinding(LayoutInflater layoutInflater);

    public abstract P createPresenter();

    /**
     * Stays null until onCreate assigns it. Every read goes through getPresenter.
     */
    private P presenter;

    @Override
    public void onBackPressed() {
        // Child fragments of the current fragment are popped first. The activity handles back
        // itself only when there is no current fragment, or when both its child stack and its
        // parent stack are empty.
        var res = ViewUtils.findCurrentFragment(getSupportFragmentManager());
        if (res != null) {
            var fm = res.getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0)
                fm.popBackStack();
            else {
                fm = res.getParentFragmentManager();
                if (fm.getBackStackEntryCount() > 0)
                    fm.popBackStack();
                else
                    super.onBackPressed();
            }
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        setContentView(binding == null ? null : binding.getRoot());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Set night mode MODE_NIGHT_NO and refresh the live delegates if it changed
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            synchronized (AppCompatDelegate.class) {
                // The loop covers only this activity's own delegate, wrapped in a one-element set,
                // so other live activities are not refreshed here.
                for (WeakReference<AppCompatDelegate> reference : Collections.singleton(new WeakReference<>(getDelegate()))) {
                    AppCompatDelegate delegate = reference.get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }
            }
        }
        // The presenter exists only from this point on, so a lifecycle call that reaches
        // getPresenter earlier throws.
        presenter = createPresenter();
        // The unchecked cast requires each subclass to implement V.
        getPresenter().attachView((V) this);
        getPresenter().onCreate();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming presenter when onCreate has not
     * yet assigned it.
     */
    public final P getPresenter() {
        P p = presenter;
        if (p != null) return p;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Runs for each view inflated through this activity and registers keyboard hiding on the
        // parent view passed in.
        ViewUtils.setHideKeyboardOnTouch(this, parent);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // The binding is dropped before the presenter's onDestroy runs, so the presenter cannot
        // reach the views through this binding at that point.
        binding = null;
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        getPresenter().onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStart() {
        // The presenter's onStart and onStop run before super, while onRestart and onResume run
        // after super.
        getPresenter().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(message, "text");
        // Uses the application context with a long duration, whereas showError uses this activity
        // with a short one.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Unit showError(AppErrors appErrors) {
        // The message id comes from BaseMvpFragment.errorText, which throws for an AppErrors value
        // it has no case for.
        android.widget.Toast.makeText(this, BaseMvpFragment.errorText(appErrors), android.widget.Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
