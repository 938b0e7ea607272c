/*
 * Holds a NestedScrollView root plus the title, two image buttons, two edit fields and an apply
 * button of a scrolling detail screen.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DetailScrollBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final TextView titleView;

  public final ImageButton backButton;

  public final EditText searchField;

  public final Button applyButton;

  public final ImageButton clearButton;

  public final EditText queryField;

  /**
   * Of the fourteen views passed in, the root and six others are stored in fields. The label views
   * stay reachable only through the hierarchy under rootView. Arguments are positional with labels
   * between them, so a caller must keep this exact order.
   */
  public DetailScrollBinding(NestedScrollView rootView, TextView titleView,
      TextView infoLabel, TextView timeLabel, ImageButton backButton, TextView infoLabel2,
      TextView dateLabel, EditText searchField, TextView dateLabel2, Button applyButton,
      TextView timeLabel2, ImageButton clearButton, EditText queryField,
      TextView infoLabel3) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.searchField = searchField;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.queryField = queryField;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
