/*
 * Holds typed references to two ViewFlippers, a BidSelector and a RecyclerView from one layout,
 * and treats the first flipper as the layout's root.
 */
package app.binding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quanedor.custom_view.BidSelector;

public final class BidFlipperBinding implements ViewBinding {
  public final ViewFlipper flipper;

  public final BidSelector bidSelector;

  public final RecyclerView recyclerView;

  public final ViewFlipper secondFlipper;

  public BidFlipperBinding(ViewFlipper flipper, BidSelector bidSelector,
      RecyclerView recyclerView, ViewFlipper secondFlipper) {
    this.flipper = flipper;
    this.bidSelector = bidSelector;
    this.recyclerView = recyclerView;
    this.secondFlipper = secondFlipper;
  }

  /**
   * The first flipper is the root, so this is the view to pass to setContentView or addView;
   * secondFlipper is a separate field.
   */
  @Override
  public View getRoot() {
    return flipper;
  }
}
