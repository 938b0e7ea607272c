/*
 * Holds direct references to the views of a searchable list screen: a ConstraintLayout root, a
 * RecyclerView, a SwipeRefreshLayout and a search text field. Each reference is final and set once
 * by the constructor, and getRoot hands back the root layout as the view to attach.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ListWithSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextInputEditText searchInput;

  public ListWithSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout rather than the list or refresh view, so callers attach the
    // whole screen.
    return rootView;
  }
}
