/*
 * Binds an events list screen: a ConstraintLayout root with navigation and date buttons, a date
 * text, a nested header binding, and a RecyclerView inside a SwipeRefreshLayout. Every stored view
 * is also reachable under an events-prefixed alias that refers to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListRefreshBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final Button actionButton;

  public final ImageButton addButton;

  public final ImageButton moreButton;

  public final TextView emptyView;

  /**
   * A nested ItemActionBinding, so its button is reached as headerLayout.actionButton or
   * headerLayout.clearAllBtn.
   */
  public final ItemActionBinding headerLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Button retryButton;

  // The same views under the names the screens read them by (their layout ids).
  public final ImageButton eventsBackIb;
  public final Button eventsCountryBtn;
  public final ImageButton eventsDateMinusIb;
  public final ImageButton eventsDatePlusIb;
  public final TextView eventsDateTv;
  public final ItemActionBinding eventsInclude;
  public final RecyclerView eventsRv;
  public final SwipeRefreshLayout eventsSwipe;
  public final Button eventsTypeBtn;

  /**
   * Aliases pair up as follows: eventsBackIb is backButton, eventsCountryBtn is actionButton,
   * eventsDateMinusIb is addButton, eventsDatePlusIb is moreButton, eventsInclude is headerLayout,
   * eventsRv is recyclerView, eventsSwipe is refreshLayout and eventsTypeBtn is retryButton. The
   * titleView argument is not stored.
   */
  public ListRefreshBinding(ConstraintLayout rootView, ImageButton backButton,
      Button actionButton, ImageButton addButton, ImageButton moreButton,
      TextView errorView, ItemActionBinding headerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView titleView, Button retryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.eventsBackIb = backButton;
    this.actionButton = actionButton;
    this.eventsCountryBtn = actionButton;
    this.addButton = addButton;
    this.eventsDateMinusIb = addButton;
    this.moreButton = moreButton;
    this.eventsDatePlusIb = moreButton;
    // The errorView argument backs both emptyView and eventsDateTv, so text set through one shows
    // through the other.
    this.emptyView = errorView;
    this.eventsDateTv = errorView;
    this.headerLayout = headerLayout;
    this.eventsInclude = headerLayout;
    this.recyclerView = recyclerView;
    this.eventsRv = recyclerView;
    this.refreshLayout = refreshLayout;
    this.eventsSwipe = refreshLayout;
    this.retryButton = retryButton;
    this.eventsTypeBtn = retryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
