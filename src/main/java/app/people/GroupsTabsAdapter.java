/*
 * A BindingAdapter with exactly two pages, one per groups filter: position 1 is MY and any other
 * position is ALL. Each bind gives the page's RecyclerView a new GroupsAdapter. It wires handlers
 * that route group clicks, complaint submissions and index changes back to the owner's GroupsView.
 * It then records that adapter in tabAdapters under its filter. getGroupsByTab exposes the map, so
 * callers see the adapter from the latest bind of each page.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.RecyclerPanelBinding;
import app.adapter.BindingAdapter;
import app.util.ViewUtils;
import com.quanedor.R;
import kotlin.jvm.internal.Intrinsics;
import ui.contract.GroupsFilter;
import ui.contract.GroupsState;
import ui.contract.GroupsTabState;
import ui.contract.GroupsView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pager adapter exposing the two groups tabs ({@link GroupsFilter#ALL}
 * and {@link GroupsFilter#MY}), each backed by its own {@link GroupsAdapter}.
 */
public final class GroupsTabsAdapter extends BindingAdapter implements GroupsState {

    public GroupsTabsAdapter(GroupsView view) {
        super(view);
    }

    /**
     * Keys are only ALL or MY, so the map holds at most two entries; a rebind of a page replaces
     * its earlier adapter.
     */
    public final Map<GroupsFilter, GroupsTabState> tabAdapters = new LinkedHashMap<>();

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "<this>");
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        View view = layoutInflater(parent).inflate(R.layout.fragment_all_groups, parent, false);
        RecyclerView recyclerView = (RecyclerView)
                ViewUtils.findDescendantView(view, R.id.groups_rv);
        // A layout without groups_rv fails here, and the message carries the resource name instead
        // of a bare id.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.groups_rv));
        }
        return new RecyclerPanelBinding((ConstraintLayout) view, recyclerView);
    }

    @Override
    public void onBindViewHolder(ViewBinding binding, int position) {
        RecyclerPanelBinding panel = (RecyclerPanelBinding) binding;
        Intrinsics.checkNotNullParameter(panel, "<this>");
        // For example, position 0 gives ALL and position 1 gives MY.
        GroupsFilter filter = (position != 1 ? GroupsFilter.ALL : GroupsFilter.MY);
        Map<GroupsFilter, GroupsTabState> tabs = this.tabAdapters;
        // A fresh adapter on each bind, so whatever the earlier adapter held for this page is
        // dropped with its map entry.
        GroupsAdapter adapter = new GroupsAdapter(null, 1);

        RecyclerView recyclerView = panel.recyclerView;
        recyclerView.setAdapter(adapter);
        GroupSelectedHandler groupSelectedHandler = new GroupSelectedHandler(this);
        Intrinsics.checkNotNullParameter(groupSelectedHandler, "listener");
        adapter.onGroupClick = groupSelectedHandler;
        ComplaintSubmitHandler complaintSubmitHandler = new ComplaintSubmitHandler(this);
        Intrinsics.checkNotNullParameter(complaintSubmitHandler, "listener");
        adapter.onPopupSelected = complaintSubmitHandler;
        PageSelectedHandler pageSelectedHandler = new PageSelectedHandler(this, filter);
        Intrinsics.checkNotNullParameter(pageSelectedHandler, "listener");
        adapter.onIndexSelected = pageSelectedHandler;
        // Stored only after all three callbacks are set, so an adapter read from the map is
        // already wired.
        tabs.put(filter, adapter);
    }

    @Override
    public Map<GroupsFilter, GroupsTabState> getGroupsByTab() {
        return this.tabAdapters;
    }
}
