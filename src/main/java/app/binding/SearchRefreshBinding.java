/*
 * Holds a searchable list screen: a ConstraintLayout root, a back button, a Material search field,
 * and a RecyclerView under a SwipeRefreshLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchRefreshBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  public final TextInputEditText searchField;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The inputLayout and titleView arguments are not stored. Only the root, back button, list,
   * search field and refresh layout are fields.
   */
  public SearchRefreshBinding(ConstraintLayout rootView, ImageButton backButton,
      RecyclerView recyclerView, TextInputEditText searchField,
      SwipeRefreshLayout refreshLayout, TextInputLayout inputLayout, TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
