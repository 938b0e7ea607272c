/*
 * Shows the groups list for the id passed in the launching intent and reacts to taps on it.
 * setupViews asks the presenter to load groups for that id, and the presenter answers through
 * showGroups. showGroups builds a fresh adapter whose callbacks either open a group's detail
 * screen or pass a complaint back to the presenter. A sent complaint comes back as
 * showComplaintSent, which shows a long toast.
 */
package com.quanedor.ui.main.main_pager.peoples;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.people.GroupsListAdapter;

import app.ui.base.BaseMvpActivity;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.ui.main.main_pager.groups.GroupDetailActivity;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.ListScreenBinding;

import app.peopledetail.GroupExtraSetter;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.LazyKt;

import usergroups.UserGroupsPresenter;
import usergroups.UserGroupsPresenterImpl;
import usergroups.UserGroupsView;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Activity of a groups list screen
 */
public final class GroupsListActivity extends BaseMvpActivity<UserGroupsPresenter, UserGroupsView, ViewBinding> implements UserGroupsView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Built on first access by the shared factory instance, which creates a new
     * UserGroupsPresenterImpl each time it runs, so every activity gets its own presenter.
     */
    public final Lazy lazyPresenter = LazyKt.lazy(UserGroupsPresenterFactory.instance);

    @Override
    public UserGroupsPresenter createPresenter() {
        return (UserGroupsPresenterImpl) lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return ListScreenBinding.inflate(inflater);
    }

    @Override
    public Unit setupViews() {
        ListScreenBinding binding = (ListScreenBinding) this.binding;
        if (binding == null) {
            // With no binding, nothing is loaded and no back handler is attached.
            return null;
        }

        // A missing "id" extra becomes the empty string, so loadGroups always receives a non-null
        // id.
        String id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }

        getPresenter().loadGroups(id);

        View view = binding.userGroupsIb;
        view.setOnClickListener(v -> onBackPressed());

        return Unit.INSTANCE;
    }

    @Override
    public void showGroups(List<Groups> groups) {
        ListScreenBinding binding = (ListScreenBinding) this.binding;
        RecyclerView recyclerView = binding == null ? null : binding.userGroupsRv;
        if (recyclerView == null) {
            return;
        }

        // Each call replaces the adapter, so a second showGroups discards the earlier list and its
        // callbacks.
        GroupsListAdapter adapter = new GroupsListAdapter(groups);
        adapter.setOnGroupClick(group -> {

            ViewUtils.launchActivityWith(
                this,
                Reflection.getOrCreateKotlinClass(GroupDetailActivity.class),
                -1,
                new GroupExtraSetter((Groups) group)
            );

            return Unit.INSTANCE;
        });

        // The adapter hands back two values, which are cast to String and passed in the same order
        // to submitComplaint.
        adapter.setOnComplaintSubmit((reason, entity) -> {
            getPresenter().submitComplaint((String) reason, (String) entity);
            return Unit.INSTANCE;
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showComplaintSent() {
        Toast.makeText(this.getApplicationContext(), getString(R.string.complaint_send), Toast.LENGTH_LONG).show();
    }

}
