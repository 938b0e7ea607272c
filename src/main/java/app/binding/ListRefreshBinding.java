package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a refreshable list screen. Its header is a nested ItemActionBinding, not a raw view.
 */
public final class ListRefreshBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final Button actionButton;

  public final ImageButton addButton;

  public final ImageButton moreButton;

  public final TextView emptyView;

  public final ItemActionBinding headerLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Button retryButton;

  /**
   * The titleView argument is dropped. The errorView argument is stored under the name emptyView.
   */
  public ListRefreshBinding(ConstraintLayout rootView, ImageButton backButton,
      Button actionButton, ImageButton addButton, ImageButton moreButton,
      TextView errorView, ItemActionBinding headerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView titleView, Button retryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.moreButton = moreButton;
    // Read emptyView to reach the view that was passed as errorView.
    this.emptyView = errorView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
