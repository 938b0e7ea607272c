/*
 * Inflates one person row from item_people and binds its action and complaint buttons, avatar, and
 * name and city texts. The row root is also exposed as contentLayout. inflate checks the five
 * child views in a fixed order and throws a NullPointerException naming the first id that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;

import com.quanedor.R;

public final class PersonItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton actionButton;

  public final ImageView avatarView;

  public final TextView cityView;

  public final ConstraintLayout contentLayout;

  public final ImageButton complaintButton;

  public final TextView nameView;

  public PersonItemBinding(ConstraintLayout rootView, ImageButton actionButton,
      ImageView avatarView, TextView cityView, ConstraintLayout contentLayout,
      ImageButton complaintButton, TextView nameView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.cityView = cityView;
    this.contentLayout = contentLayout;
    this.complaintButton = complaintButton;
    this.nameView = nameView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PersonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the row without attaching it. The row is added
    // only when attachToParent is true, which then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_people, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.item_people_action_ib;
      ImageButton actionButton =
          (ImageButton) ViewUtils.findDescendantView(rootView, R.id.item_people_action_ib);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_people_avatar_iv;
      ImageView avatarView =
          (ImageView) ViewUtils.findDescendantView(rootView, R.id.item_people_avatar_iv);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.item_people_city_tv;
      TextView cityView = (TextView) ViewUtils.findDescendantView(rootView, R.id.item_people_city_tv);
      if (cityView == null) {
        break missingId;
      }

      // Cast only after the first three lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, while a missing earlier view is still reported by id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.item_people_complaint;
      ImageButton complaintButton =
          (ImageButton) ViewUtils.findDescendantView(rootView, R.id.item_people_complaint);
      if (complaintButton == null) {
        break missingId;
      }

      id = R.id.item_people_name_tv;
      TextView nameView = (TextView) ViewUtils.findDescendantView(rootView, R.id.item_people_name_tv);
      if (nameView == null) {
        break missingId;
      }

      // root fills both rootView and contentLayout, so those fields are one object. The other
      // arguments line up by position with the ids they were found under.
      return new PersonItemBinding(root, actionButton, avatarView, cityView, root,
          complaintButton, nameView);
    }
    // For example, a row without item_people_name_tv gets past the first four lookups. It then
    // breaks with id at that resource, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
