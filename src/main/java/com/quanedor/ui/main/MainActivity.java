/*
 * Main screen activity on an MVP base class. Its presenter is created lazily by
 * MainPresenterFactory. createBinding inflates activity_main and requires a bottom navigation
 * view, a fragment container and a toolbar. The presenter-facing view methods navigateTo,
 * setChatsBadge and setToolbarTitle read the stored binding and do nothing when it is null. The
 * activity binds AppService in onStart and unbinds it in onStop with the same connection object.
 */
package com.quanedor.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMvpActivity;
import app.binding.MainNavBinding;
import app.ui.bindings.ToolbarFragmentLifecycleCallback;
import chatsync.BottomNavSelectedListener;
import main.MainPresenter;
import main.MainView;
import app.mvp.base.Presenter;
import app.service.AppService;
import app.util.ViewUtils;

import com.quanedor.R;
import com.quanedor.custom_view.Toolbar;
import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import screens.MainPagerFragment;

public final class MainActivity extends BaseMvpActivity implements MainView {
    public static final int INITIAL_STATE = 0;
    /**
     * The first getValue call creates the MainPresenter; later calls return that same instance.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(MainPresenterFactory.INSTANCE);

    /**
     * One connection object is shared by bindService and unbindService, and unbinding requires the
     * same instance that was bound.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, IBinder service) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(service, "service");
            // Only the binder type is checked; the service itself is not kept.
            AppService.LocalBinder binder = (AppService.LocalBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Intrinsics.checkNotNullParameter(name, "name");
        }
    };

    @Override
    public Presenter createPresenter() {
        return (MainPresenter) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(final LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent, so it is not attached to any window here.
        final View rootView = inflater.inflate(R.layout.activity_main, null, false);
        // Id of the view that turned out to be missing, reported in the exception below.
        int missingId = R.id.bottom_navigation_view;
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewUtils.findDescendantView(rootView, R.id.bottom_navigation_view);
        if (bottomNavigationView != null) {
            // missingId is advanced before each lookup, so the exception names the first view that
            // is absent. For example, if bottom_navigation_view is found but main_container is
            // not, missingId is main_container when the throw happens.
            missingId = R.id.main_container;
            final FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewUtils.findDescendantView(rootView, R.id.main_container);
            if (fragmentContainerView != null) {
                missingId = R.id.toolbar;
                final Toolbar toolbar = (Toolbar) ViewUtils.findDescendantView(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The root view is cast to ConstraintLayout, so activity_main's root must be
                    // that type.
                    return new MainNavBinding((ConstraintLayout) rootView, bottomNavigationView, fragmentContainerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void showMainFragment() {
        final MainPagerFragment mainPagerFragment = new MainPagerFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This uses add rather than replace, so a second call stacks another MainPagerFragment in
        // main_container.
        fragmentTransaction.add(R.id.main_container, mainPagerFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void navigateTo(FragmentName fragmentName) {
        Intrinsics.checkNotNullParameter(fragmentName, "fragmentName");
        int itemId;
        final MainNavBinding binding = (MainNavBinding) this.binding;
        // While the binding is still null, the whole method is a no-op, including the nav
        // selection.
        if (binding != null) {
            Toolbar toolbar = binding.toolbar;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The binding's toolbar is handed to a callback that the fragment manager calls as
            // fragments attach.
            fragmentManager.addFragmentOnAttachListener(new ToolbarFragmentLifecycleCallback(toolbar));
            // The toolbar's back action is routed to this activity's onBackPressed through a bound
            // reference.
            binding.toolbar.setBackPressedCallback(new BackPressedReference(this));
            binding.toolbar.setNotifyVisible(false);
            final BottomNavigationView bottomNavigationView = binding.bottomNav;
            // Each FragmentName maps to one bottom-nav menu item; for example, GROUPS selects
            // action_groups. Any constant not listed reaches the default branch and throws.
            switch (fragmentName) {
                case MAIN:

                    itemId = R.id.action_main;
                    break;
                case PEOPLES:

                    itemId = R.id.action_peoples;
                    break;
                case CHATS:

                    itemId = R.id.action_chats;
                    break;
                case GROUPS:

                    itemId = R.id.action_groups;
                    break;
                case MENU:
                    itemId = R.id.action_menu;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The item is selected before the new listener is installed on the next line. On the
            // first call, no listener hears this selection. On later calls, the listener set by
            // the previous call receives it, since setOnItemSelectedListener replaces rather than
            // adds.
            bottomNavigationView.setSelectedItemId(itemId);
            binding.bottomNav.setOnItemSelectedListener(new BottomNavSelectedListener(this));
        }
    }

    @Override
    public void setChatsBadge(int count) {
        MainNavBinding binding = (MainNavBinding) this.binding;
        if (binding != null) {
            // getOrCreateBadge returns the existing badge for action_chats if there is one, so
            // repeated calls update a single badge.
            BadgeDrawable badge = binding.bottomNav.getOrCreateBadge(R.id.action_chats);
            badge.setBackgroundColor(getColor(R.color.supernova));
            badge.setBadgeTextColor(getColor(R.color.chambray));
            boolean visible = false;
            // The badge shows only for positive counts. For example, 3 shows a badge reading 3,
            // while 0 hides it even though its number is still set to 0.
            if (count > 0) {
                visible = true;
            }
            badge.setVisible(visible);
            badge.setNumber(count);
        }
    }

    @Override
    public Unit setToolbarTitle(Title title) {
        final MainNavBinding binding = (MainNavBinding) this.binding;
        // The method returns null when there is no binding and Unit once the title has been
        // handled, so a caller can tell whether anything was applied.
        Unit unit = null;
        if (binding != null) {
            // Title is not null-checked, so a null title throws here when a binding exists. Title
            // constants with no case fall through and leave the toolbar unchanged.
            switch (title) {
                case MAIN:
                    // Only MAIN passes a drawable resource with its title; the other cases pass -1
                    // in that position.
                    binding.toolbar.setTitle(R.string.title_main, R.drawable.ic_logo_toolbar);
                    break;
                case PEOPLES: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_peoples, -1);
                    break;
                }
                case MENU: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    // No branch here makes the toolbar visible again.
                    toolbar.setVisibility(View.GONE);
                    break;
                }
                case CHATS: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_chats, -1);
                    break;
                }
                case GROUPS: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_groups, -1);
                    break;
                }
                case REGISTRATION: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_registration, -1);
                    break;
                }
                case EVENTS: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_events, -1);
                    break;
                }
                case NEWS: {
                    final Toolbar toolbar = binding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                    toolbar.setTitle(R.string.title_news, -1);
                    break;
                }
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only delegates to the superclass. Since setIntent is not called, getIntent still returns
        // the launching intent.
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Intent intent = new Intent(this, AppService.class);

        // BIND_AUTO_CREATE starts AppService if it is not already running. The bind is repeated on
        // each start and paired with the unbind in onStop.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();

        // This uses the same connection object that onStart bound; unbinding a connection that is
        // not bound would throw.
        unbindService(serviceConnection);
    }
}
