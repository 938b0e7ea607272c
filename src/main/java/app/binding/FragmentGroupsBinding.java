/*
 * Finds the Groups tab's views. inflate creates fragment_groups, bind casts the root to
 * LinearLayout, and the private constructor looks up each view through find, throwing with the
 * resource name of the first missing id. Once bind returns, every field is final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_groups, the Groups tab: search field, city filter button, tabs and the pager
 * under pull to refresh.
 */
public final class FragmentGroupsBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText searchEt;
    public final Button cityBtn;
    public final TabLayout tabs;
    public final SwipeRefreshLayout refresh;
    public final ViewPager2 pager;

    private FragmentGroupsBinding(LinearLayout root) {
        this.root = root;
        searchEt = find(root, com.quanedor.R.id.groups_search_et);
        cityBtn = find(root, com.quanedor.R.id.groups_city_btn);
        tabs = find(root, com.quanedor.R.id.groups_tl);
        refresh = find(root, com.quanedor.R.id.groups_srl);
        pager = find(root, com.quanedor.R.id.groups_pager);
    }

    /** Binds an inflated fragment_groups; a missing view is named in the exception. */
    public static FragmentGroupsBinding bind(View view) {
        return new FragmentGroupsBinding((LinearLayout) view);
    }

    public static FragmentGroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params and
        // the view is not added yet; the next line adds it by hand when asked.
        View view = inflater.inflate(com.quanedor.R.layout.fragment_groups, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(view);
        // bind runs after any addView, so a missing view throws while the new view is already
        // attached to parent.
        return bind(view);
    }

    /**
     * Returns the view or throws with its resource name; the generic T is checked by a cast at
     * each field assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
