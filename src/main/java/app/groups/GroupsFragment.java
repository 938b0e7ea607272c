/*
 * Serves as the view half of an MVP pair for the group lists. createPresenter and createBinding
 * supply the presenter and the view binding, and bindPresenter wires the pager, tabs,
 * pull-to-refresh, search field and city button, then asks the presenter to load the tabs. User
 * input flows to the presenter, which answers through the GroupsView callbacks below. Both result
 * launchers are field initialisers, so they are registered before the fragment is created, as the
 * AndroidX result API requires.
 */
package app.groups;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.ui.main.main_pager.groups.GroupDetailActivity;
import com.quanedor.ui.pickers.CityActivity;

import java.util.Map;

import app.binding.FragmentGroupsBinding;
import app.people.GroupsTabsAdapter;
import app.ui.base.BaseMvpFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Groups tab: all groups and my groups on two pages, a search field and a city filter for the
 * selected page, pull to refresh; a group opens the group screen, whose flag changes come back as
 * its result.
 */
public final class GroupsFragment extends BaseMvpFragment<GroupsPresenterImpl, GroupsView, FragmentGroupsBinding>
        implements GroupsView {

    /** The city picker, limited to cities with groups; its result (extra "country") sets the page's city. */
    private final ActivityResultLauncher<Intent> cityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCityPicked);

    /** The group screen; its result (extra "action") carries the flags changed there. */
    private final ActivityResultLauncher<Intent> groupLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGroupClosed);

    /** The city shown for the selected page, preselected when the picker opens. */
    private City shownCity;

    @Override
    public GroupsPresenterImpl createPresenter() {
        return new GroupsPresenterImpl();
    }

    @Override
    public FragmentGroupsBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentGroupsBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public Unit bindPresenter(ui.contract.GroupsView contract) {
        // Throws at once if the contract is null; the contract goes to the tabs adapter below.
        Intrinsics.checkNotNullParameter(contract, "contract");
        FragmentGroupsBinding binding = this.binding;
        // Without a binding nothing is wired and no tabs are loaded.
        if (binding == null) return null;
        GroupsTabsAdapter adapter = new GroupsTabsAdapter(contract);
        // The presenter receives the adapter as its state before the pager displays it and before
        // loadInitialTabs runs at the end.
        getPresenter().attachState(adapter);
        // Both pages are bound up front, so each has its list before its first page arrives.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(adapter);
        // Position 1 is labelled my groups; position 0, and any other, is labelled all groups.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) ->
                tab.setText(position == 1 ? R.string.tl_groups_my : R.string.tl_groups_all)).attach();
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the presenter's selected page current, so refresh, search and city changes
                // apply to the page on screen.
                getPresenter().setPageIndex(position);
            }
        });
        binding.refresh.setOnRefreshListener(() -> getPresenter().reloadCurrentTab());
        // The pager cannot tell whether its page's list is scrolled, so the page's list is asked.
        binding.refresh.setOnChildScrollUpCallback((parent, child) -> {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; this cast
            // depends on that layout.
            RecyclerView pages = (RecyclerView) binding.pager.getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(binding.pager.getCurrentItem());
            // The holder is null while the current page is not laid out, and then no list is
            // found.
            View list = page == null ? null : page.itemView.findViewById(R.id.groups_rv);
            // True means the page's list can still scroll toward its top, so the swipe scrolls the
            // list instead of starting a refresh; with no list found, refresh is allowed.
            return list != null && list.canScrollVertically(-1);
        });
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the keyboard's default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            getPresenter().search(v.getText().toString());
            return true;
        });
        binding.cityBtn.setOnClickListener(v -> openCityPicker());
        getPresenter().loadInitialTabs();
        return Unit.INSTANCE;
    }

    private void openCityPicker() {
        Intent intent = new Intent(requireContext(), CityActivity.class).putExtra("has_group", true);
        // The picker gets a preselected id only when a city with a non-null id is shown; otherwise
        // it opens with no selection.
        if (shownCity != null && shownCity.getID() != null) intent.putExtra("selected", shownCity.getID());
        cityLauncher.launch(intent);
    }

    private void onCityPicked(ActivityResult result) {
        // A cancelled pick, or one with no data, leaves the city unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        City city = (City) result.getData().getSerializableExtra("country");
        if (city != null) getPresenter().selectCity(city);
    }

    @SuppressWarnings("unchecked")
    private void onGroupClosed(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        // The extra is read as a map of flag names to values; a missing extra is ignored.
        Map<String, Boolean> flags = (Map<String, Boolean>) result.getData().getSerializableExtra("action");
        if (flags != null) getPresenter().applyFilters(flags);
    }

    @Override
    public void showLoading() {
        // Only switches the spinner on; setLoading can also switch it off.
        if (binding != null) binding.refresh.setRefreshing(true);
    }

    @Override
    public void setLoading(boolean loading) {
        if (binding != null) binding.refresh.setRefreshing(loading);
    }

    @Override
    public void showFilter(String text, City city) {
        FragmentGroupsBinding binding = this.binding;
        if (binding == null) return;
        // Identical text is not rewritten, so a matching field keeps its cursor and selection.
        if (!text.equals(binding.searchEt.getText().toString())) binding.searchEt.setText(text);
        // Because of the early return above, shownCity is not updated when there is no binding,
        // unlike a direct showCity call.
        showCity(city);
    }

    @Override
    public void showCity(City city) {
        shownCity = city;
        // shownCity is stored even without a binding so the next picker launch preselects it; city
        // must not be null, as its name is read.
        if (binding != null) binding.cityBtn.setText(city.getName());
    }

    @Override
    public void showComplaintSent() {
        Toast.makeText(requireContext(), R.string.complaint_send, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openGroup(Groups groups) {
        // The group goes along as the "group" extra; the flags that screen returns reach
        // onGroupClosed through groupLauncher.
        groupLauncher.launch(new Intent(requireContext(), GroupDetailActivity.class).putExtra("group", groups));
    }
}
