/*
 * Hosts profile editing inside a toolbar and a fragment container. The presenter is built lazily
 * from the ProfileModel read under the "key_edit_profile" extra, with a new ProfileModel passed as
 * the fallback, and it then drives the screen through showEditFragment and updateTitle.
 * showEditFragment places an EditProfileTabsFragment holding the profile into the container, and
 * updateTitle picks the toolbar title from a Title value. Toolbar methods return null and change
 * nothing while the binding is still null.
 */
package com.quanedor.ui.main.main_pager.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ToolbarContainerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.education.add.EditProfileTabsFragment;
import app.mvp.base.Presenter;
import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.custom_view.Toolbar;
import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.base.BaseMvpActivity;

import profile.ProfilePresenter;
import profile.ProfilePresenterContract;
import profile.ProfileView;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

public final class EditProfileActivity extends BaseMvpActivity implements ProfileView {

	/**
	 * Runs on the first getValue, which createPresenter triggers, so the intent extra is read then
	 * and one ProfilePresenter serves for the rest of the activity's life.
	 */
	public final Lazy presenterLazy = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke() {
			ProfileModel profile = ViewUtils.getExtraOrDefault(EditProfileActivity.this, "key_edit_profile",
							new ProfileModel());
			return new ProfilePresenter(profile);
		}
	});
	public static final int requestCode = 0;

	@Override
	public final Unit setupToolbar() {
		final ToolbarContainerBinding binding = (ToolbarContainerBinding)this.binding;
		final Toolbar toolbar = binding == null ? null : binding.toolbar;
		if (toolbar == null) {
			return null;
		}
		// Hides the notification control, shows the back control, and routes the toolbar back
		// button to onBackPressed so it acts like the system back key.
		toolbar.setNotifyVisible(false);
		toolbar.setBackVisible(true);
		toolbar.onBackClick = new Function0() {
			@Override
			public Object invoke() {
				EditProfileActivity.this.onBackPressed();
				return Unit.INSTANCE;
			}
		};
		return Unit.INSTANCE;
	}

	@Override
	public void showEditFragment(final ProfileModel profile) {
		Intrinsics.checkNotNullParameter(profile, "profile");
		final FragmentManager fm = this.getSupportFragmentManager();
		final FragmentTransaction ft = fm.beginTransaction();
		final Bundle args = new Bundle();
		// putSerializable compiles here only because ProfileModel is Serializable; the fragment
		// gets the profile under the "profile" key.
		args.putSerializable("profile", profile);
		Fragment tabsFragment = new EditProfileTabsFragment();
		tabsFragment.setArguments(args);
		// replace removes whatever fragment the container holds before adding the new one, so
		// repeated calls leave one tabs fragment; commit only schedules the change.
		ft.replace(R.id.container, tabsFragment);
		ft.commit();
	}

	@Override
	public Presenter createPresenter() {
		return (ProfilePresenterContract)this.presenterLazy.getValue();
	}

	@Override
	public ViewBinding createBinding(final LayoutInflater inflater) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final View inflate = inflater.inflate(R.layout.activity_edit_profile, null, false);
		// Views are checked in the order container then toolbar, and the root must be a
		// LinearLayout for the cast below.
		int missingId = R.id.container;
		final FragmentContainerView container = (FragmentContainerView)ViewUtils.findDescendantView(inflate, missingId);
		if (container != null) {
			missingId = R.id.toolbar;
			final Toolbar toolbar = (Toolbar)ViewUtils.findDescendantView(inflate, missingId);
			if (toolbar != null) {
				return new ToolbarContainerBinding((LinearLayout) inflate, container, toolbar);
			}
		}
		String message = "Missing required view with ID: ";
		message = message.concat(inflate.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final Unit updateTitle(final Title title) {
		final ToolbarContainerBinding binding = (ToolbarContainerBinding)this.binding;
		final Toolbar toolbar = binding == null ? null : binding.toolbar;
		if (toolbar == null) {
			return null;
		}
		int titleText = 0;
		// A null title throws NullPointerException on this enum switch; any Title outside the
		// three cases leaves the toolbar title unchanged.
		switch (title) {
			case EDIT_PROFILE: {
				titleText = R.string.title_edit_profile;
				toolbar.setTitle(titleText, -1);
				break;
			}
			case EDIT_EDUCATION: {
				titleText = R.string.title_new_education;
				toolbar.setTitle(titleText, -1);
				break;
			}
			case CHANGE_PASS: {
				titleText = R.string.title_change_pass;
				toolbar.setTitle(titleText, -1);
				break;
			}
			default: {
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
