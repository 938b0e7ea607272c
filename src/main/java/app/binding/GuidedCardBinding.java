/*
 * Holds a card's ConstraintLayout root, an inner title layout and two text views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidedCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The titleLayout argument is stored as contentLayout. The two Guideline arguments are not kept
   * in fields.
   */
  public GuidedCardBinding(ConstraintLayout rootView, ConstraintLayout titleLayout,
      TextView titleView, Guideline endGuideline, Guideline startGuideline,
      TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = titleLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
