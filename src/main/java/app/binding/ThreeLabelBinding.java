/*
 * Holds a ConstraintLayout root and three text views, each stored as passed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * Labels are assigned by position, so firstLabel through thirdLabel follow the caller's argument
   * order.
   */
  public ThreeLabelBinding(ConstraintLayout rootView, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
