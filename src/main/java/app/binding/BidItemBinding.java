/*
 * Holds the views of one friend-request row, handed in already found by the caller; the binding
 * does no lookup of its own. getRoot gives the row's root, which BindingAdapter.Holder uses as its
 * item view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_bid, one friend-request row; the ConstraintLayout root is also passed as contentLayout.
 */
public final class BidItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton complaintButton;

  public final Button applyButton;

  public final ImageView avatarView;

  public final Button cancelButton;

  public final TextView cityView;

  /**
   * Refers to the same ConstraintLayout as rootView when built that way, so code must not treat it
   * as a separate inner container.
   */
  public final ConstraintLayout contentLayout;

  public final Button declineButton;

  public final TextView nameView;

  /**
   * Stores each argument as given, without null checks; a null view only shows up when a caller
   * uses that field.
   */
  public BidItemBinding(ConstraintLayout rootView, ImageButton complaintButton, Button applyButton, ImageView avatarView, Button cancelButton, TextView cityView, ConstraintLayout contentLayout, Button declineButton, TextView nameView) {
    this.rootView = rootView;
    this.complaintButton = complaintButton;
    this.applyButton = applyButton;
    this.avatarView = avatarView;
    this.cancelButton = cancelButton;
    this.cityView = cityView;
    this.contentLayout = contentLayout;
    this.declineButton = declineButton;
    this.nameView = nameView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
