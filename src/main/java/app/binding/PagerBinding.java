package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

/**
 * The root view and the primary pager are both pagers and may be the same view object.
 */
public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 secondaryPager;

  public PagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 primaryPager) {
    this.rootView = rootView;
    this.secondaryPager = primaryPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root pager, which may also be exposed as the primary pager.
    return rootView;
  }
}
