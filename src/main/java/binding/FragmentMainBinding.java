/*
 * Holds the views of one inflated layout as public final fields and gives the scroll container
 * back as the root that ViewBinding requires.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chahinem.pageindicator.PageIndicator;

/**
 * Binds fragment_main, the home feed: the news and events carousels with their page indicators,
 * hints and "all" buttons, over a NestedScrollView root (looked up by MainFragment.createBinding).
 */
public final class FragmentMainBinding implements ViewBinding {
  public final NestedScrollView rootView;
  public final Button itemAllEventsBtn;
  public final Button itemAllNewsBtn;
  public final TextView itemEventLatestHint;
  public final RecyclerView itemEventLatestVp;
  public final TextView itemEventNewsHint;
  public final PageIndicator itemEventsPi;
  public final PageIndicator itemNewsPi;
  public final RecyclerView itemNewsVp;

  /**
   * Each view is stored exactly as passed, with no null check, so the caller must supply views
   * found in the same inflated tree. Several parameters share a type (two Buttons, two
   * RecyclerViews, two PageIndicators), so swapped arguments would still compile and would
   * silently wire the wrong view.
   */
  public FragmentMainBinding(NestedScrollView rootView, Button itemAllEventsBtn, Button itemAllNewsBtn,
      TextView itemEventLatestHint, RecyclerView itemEventLatestVp, TextView itemEventNewsHint,
      PageIndicator itemEventsPi, PageIndicator itemNewsPi, RecyclerView itemNewsVp) {
    this.rootView = rootView;
    this.itemAllEventsBtn = itemAllEventsBtn;
    this.itemAllNewsBtn = itemAllNewsBtn;
    this.itemEventLatestHint = itemEventLatestHint;
    this.itemEventLatestVp = itemEventLatestVp;
    this.itemEventNewsHint = itemEventNewsHint;
    this.itemEventsPi = itemEventsPi;
    this.itemNewsPi = itemNewsPi;
    this.itemNewsVp = itemNewsVp;
  }

  /**
   * The NestedScrollView is the whole layout's root, the view a host shows as its content.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
