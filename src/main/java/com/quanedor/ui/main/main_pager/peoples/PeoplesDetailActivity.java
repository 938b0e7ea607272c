/*
 * Hosts a person's detail fragment and returns privacy settings to the caller. The presenter is
 * built from the "people_details" extra and pushes the profile through showProfile, which places a
 * PeopleDetailFragment in the container. That fragment's results arrive under the key
 * "fragmentToPeople", registered in onCreate. On back, the presenter saves the settings first, and
 * the activity leaves only when the presenter runs the given callback. showSettings stores the
 * settings map as the activity result.
 */
package com.quanedor.ui.main.main_pager.peoples;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseMvpActivity;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.FragmentContainerBinding;

import app.peopledetail.PeopleDetailFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.Map;

import kotlin.LazyKt;

import app.peopledetail.PrivacyPresenter;
import app.peopledetail.PrivacyPresenterImpl;
import app.peopledetail.PrivacyView;

import results.ResultListener;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class PeoplesDetailActivity extends BaseMvpActivity<PrivacyPresenter, PrivacyView, ViewBinding> implements PrivacyView {

    public final Lazy lazyPresenter;
    public final static int REQUEST_CODE = 0;

    public PeoplesDetailActivity() {
        // The presenter is made lazily because its factory reads intent extras, which an activity
        // does not have yet while its constructor runs.
        lazyPresenter = LazyKt.lazy(new PrivacyPresenterFactory());
    }

    @Override
    public PrivacyPresenter createPresenter() {
        return (PrivacyPresenterImpl) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return FragmentContainerBinding.inflate(inflater);
    }

    @Override
    public void showProfile(ProfileData profile) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        Bundle dataPasser = new Bundle();
        dataPasser.putSerializable("profile", profile);
        // This key must match the one registered in onCreate, or the fragment's results are not
        // delivered to this activity.
        dataPasser.putString("requestKey", "fragmentToPeople");

        final Fragment fragment = new PeopleDetailFragment();
        fragment.setArguments(dataPasser);

        fragmentTransaction.replace(R.id.detail_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showSettings(Map<String, Boolean> results) {
        // The map is cast to Serializable, so its runtime class must be serializable or the cast
        // throws. The result reaches the caller only if it is set before the activity finishes.
        setResult(
            Activity.RESULT_OK,
            new Intent().putExtra("action", (Serializable) results)
        );
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs inside the callback, so going back waits for the presenter to
        // finish saving and run it.
        getPresenter().saveSettings(() -> {
            super.onBackPressed();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().setFragmentResultListener(
            "fragmentToPeople",
            this,
            new ResultListener(this)
        );

    }

    final class PrivacyPresenterFactory extends Lambda implements Function0 {

        PrivacyPresenterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Without the extra, a new empty ProfileData is used.
            ProfileData data = ViewUtils.getExtraOrDefault(
                PeoplesDetailActivity.this,
                "people_details",
                new ProfileData()
            );
            return new PrivacyPresenterImpl(data);
        }
    }

}
