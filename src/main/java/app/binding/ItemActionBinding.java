/*
 * Holds a LinearLayout row with an action button and an inner LinearLayout, each readable under
 * two names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemActionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button actionButton;

  public final LinearLayout contentLayout;

  // The same views under the names the screens read them by (their layout ids).
  public final LinearLayout clearLl;
  public final Button clearAllBtn;

  /**
   * clearAllBtn is the same object as actionButton, and clearLl is the same object as
   * contentLayout. The image and title views passed in are not stored.
   */
  public ItemActionBinding(LinearLayout rootView, Button actionButton,
      LinearLayout contentLayout, ImageView imageView, TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clearAllBtn = actionButton;
    this.contentLayout = contentLayout;
    this.clearLl = contentLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
