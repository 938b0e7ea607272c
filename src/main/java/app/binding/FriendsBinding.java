/*
 * Holds the People tab's views. inflate creates fragment_friends, and the private constructor
 * looks up each view by id. Unlike the bindings that throw on a missing view, this one stores
 * whatever findViewById returns, so a missing id leaves a field null despite its @NonNull mark.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quanedor.R;

/**
 * Views of fragment_friends, the People tab: search field, city label, tabs, refreshable pager
 * and the city filter button.
 */
public final class FriendsBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final EditText searchField;
  @NonNull public final TextView cityView;
  @NonNull public final TabLayout tabs;
  @NonNull public final SwipeRefreshLayout refresh;
  @NonNull public final ViewPager2 pager;
  @NonNull public final FloatingActionButton cityButton;

  /**
   * The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
   */
  private FriendsBinding(@NonNull View root) {
    this.rootView = (CoordinatorLayout) root;
    this.searchField = root.findViewById(R.id.friends_search_et);
    this.cityView = root.findViewById(R.id.friends_city_tv);
    this.tabs = root.findViewById(R.id.friends_tl);
    this.refresh = root.findViewById(R.id.friends_srl);
    this.pager = root.findViewById(R.id.friends_pager);
    this.cityButton = root.findViewById(R.id.friends_city_fab);
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent straight through. With true, inflate returns parent rather than the
    // new layout, so the constructor would cast and search parent instead of fragment_friends'
    // root.
    return new FriendsBinding(inflater.inflate(R.layout.fragment_friends, parent, attachToParent));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
