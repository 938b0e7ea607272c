/*
 * Runs the group detail screen. Its presenter is built lazily from the "group" extra and calls
 * showGroup to place a GroupDetailFragment into detail_container. The fragment receives the group
 * plus the request key "fragmentToGroup", which is the same key onCreate registers
 * GroupResultListener under, so results posted with that key reach this activity. readFlags turns
 * them into the activity result. A back press first goes to the presenter's confirm, and the
 * default back handling runs only when the presenter invokes the callback it was given.
 */
package com.quanedor.ui.main.main_pager.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseMvpActivity;

import androidx.viewbinding.ViewBinding;

import com.quanedor.domain.data.entity.main.groups.Groups;

import app.binding.FragmentContainerBinding;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import app.groupdetail.GroupPresenter;
import app.groupdetail.GroupPresenterImpl;
import app.groupdetail.GroupView;

import app.groupdetail.GroupDetailFragment;
import groupfragment.GroupResultListener;

import java.io.Serializable;
import java.util.Map;

import app.mvp.base.Presenter;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.AppUtils;

public final class GroupDetailActivity extends BaseMvpActivity implements GroupView {
    public static final int DEFAULT_CODE;
    public final Lazy lazyPresenter;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void showGroup(Groups group) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        // Groups travels as a Serializable bundle entry under "group".
        bundle.putSerializable("group", group);
        // This value equals the key that onCreate passes to setFragmentResultListener, which ties
        // the fragment's results to GroupResultListener.
        bundle.putString("requestKey", "fragmentToGroup");
        Fragment groupDetailFragment = new GroupDetailFragment();
        groupDetailFragment.setArguments(bundle);
        // replace removes any fragment already in detail_container, so repeated showGroup calls
        // leave a single detail fragment.
        transaction.replace(com.quanedor.R.id.detail_container, groupDetailFragment);
        transaction.commit();
    }

    @Override
    public Presenter createPresenter() {
        return (GroupPresenterImpl) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return FragmentContainerBinding.inflate(inflater);
    }

    public GroupDetailActivity() {
        final class PresenterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the "group" extra from this activity with a new Groups as the fallback;
                // this happens on the first createPresenter call, not during construction.
                Groups groups = AppUtils.getExtraOrDefault(GroupDetailActivity.this, "group",
                        new Groups());
                return new GroupPresenterImpl(groups);
            }

            public PresenterProvider() {
                super(0);
            }
        }
        lazyPresenter = LazyKt.lazy(new PresenterProvider());
    }

    public static final void callSuperOnBackPressed(GroupDetailActivity activity) {
        // Static bridge that lets BackAction reach the default back handling without re-entering
        // the overridden onBackPressed, which would ask the presenter to confirm again.
        activity.superOnBackPressed();
    }

    @Override
    public void readFlags(Map<String, Boolean> results) {
        // Marks the result as OK and carries the flag map under "action". The cast requires the
        // map instance to be Serializable.
        setResult(RESULT_OK, new Intent().putExtra("action", (Serializable) results));
    }

    @Override
    public void onBackPressed() {
        final class BackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                GroupDetailActivity.callSuperOnBackPressed(GroupDetailActivity.this);
                return Unit.INSTANCE;
            }

            public BackAction() {
                super(0);
            }
        }
        ((GroupPresenter) getPresenter()).confirm(new BackAction());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate with this activity as lifecycle owner, so results are
        // delivered only while the activity is at least started.
        getSupportFragmentManager().setFragmentResultListener("fragmentToGroup", this, new GroupResultListener(this));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
