package app.peopledetail;

import app.util.ViewUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.ui.main.main_pager.peoples.PeoplesDetailActivity;
import com.quanedor.ui.pickers.CityActivity;

import app.binding.FriendsBinding;
import app.friends.update.FriendsPresenter;
import app.friends.update.FriendsView;
import app.people.FriendsTabAdapter;
import app.ui.base.BaseMvpFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.ProfileTabsView;

/**
 * The People tab: all people, my friends and friend requests on three pages, a search field and
 * a city filter for the selected page, pull to refresh; a person opens the person screen, whose
 * friend changes come back as its result.
 */
public final class FriendsFragment extends BaseMvpFragment<FriendsPresenter, FriendsView, FriendsBinding>
        implements FriendsView {

    /** The city picker; its result (extra "country") sets the selected page's city. */
    private final ActivityResultLauncher<Intent> cityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FriendsCallbacks(this, 0));

    /** The person screen; its result (extra "action") carries the friend changes made there. */
    private final ActivityResultLauncher<Intent> profileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FriendsCallbacks(this, 1));

    @Override
    public FriendsPresenter createPresenter() {
        return new FriendsPresenter();
    }

    @Override
    public FriendsBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FriendsBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void showLoading() {
        // With no binding the call does nothing, so the presenter may call it whether or not the
        // view exists.
        if (binding != null) binding.refresh.setRefreshing(true);
    }

    @Override
    public void setLoading(boolean loading) {
        if (binding != null) binding.refresh.setRefreshing(loading);
    }

    @Override
    public void setupTabs(ProfileTabsView presenter, String userId) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        FriendsBinding binding = this.binding;
        // Without a binding nothing is wired (pager, refresh, search, city) and no load starts.
        if (binding == null) return;
        FriendsTabAdapter adapter = new FriendsTabAdapter(presenter, userId);
        // The presenter gets the adapter before refreshAllTabs runs below, so loaded tabs have a
        // target.
        getPresenter().attachDataSource(adapter);
        // All three pages are bound at once: the presenter loads every tab now and hands each
        // result to its page's list, which exists only once the page is bound.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabs, binding.pager, new FriendsCallbacks(this, 2)).attach();
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both report the page here; search and the city filter apply
                // to the selected page.
                getPresenter().selectTab(position);
            }
        });
        binding.refresh.setOnRefreshListener(new FriendsCallbacks(this, 2));
        ViewUtils.onTextEdited(binding.searchField, text -> getPresenter().search(text));
        // The picked city comes back through cityLauncher's result, not from this click.
        binding.cityButton.setOnClickListener(v -> cityLauncher.launch(new Intent(requireContext(), CityActivity.class)));
        // Runs last, after every listener is wired, so a quick result finds the pager, tabs and
        // refresh ready.
        getPresenter().refreshAllTabs();
    }

    @Override
    public void showCity(City city) {
        if (binding != null) binding.cityView.setText(city.getName());
    }

    /**
     * query and city must not be null: equals is called on query and getName on city.
     */
    @Override
    public void showSearch(String query, City city) {
        FriendsBinding binding = this.binding;
        if (binding == null) return;
        // Set only when different, so restoring a page's query does not search again.
        if (!query.equals(binding.searchField.getText().toString())) binding.searchField.setText(query);
        binding.cityView.setText(city.getName());
    }

    @Override
    public void setFabVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden city button also gives up its space.
        if (binding != null) binding.cityButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProfile(ProfileData profile) {
        // The person goes under the "people_details" extra; friend changes made there return
        // through profileLauncher.
        profileLauncher.launch(new Intent(requireContext(), PeoplesDetailActivity.class).putExtra("people_details", profile));
    }

    @Override
    public void onComplaintSent() {
        // requireContext throws when the fragment is not attached, so call this only while
        // attached.
        Toast.makeText(requireContext(), R.string.complaint_send, Toast.LENGTH_SHORT).show();
    }
}
