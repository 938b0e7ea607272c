/*
 * Inflates one group list row from item_groups and binds its complaint button, image and five text
 * views under a ConstraintLayout root. The row root is also exposed as contentLayout. inflate
 * checks the seven views in a fixed order and throws a NullPointerException naming the first id
 * that is missing.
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

public final class GroupItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageButton complaintButton;

  public final TextView contentView;

  public final TextView countryView;

  public final ImageView imageView;

  public final TextView membersView;

  public final TextView titleView;

  public final TextView typeView;

  public GroupItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      ImageButton complaintButton, TextView contentView, TextView countryView,
      ImageView imageView, TextView membersView, TextView titleView, TextView typeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.complaintButton = complaintButton;
    this.contentView = contentView;
    this.countryView = countryView;
    this.imageView = imageView;
    this.membersView = membersView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the row without attaching it. The row is added
    // only when attachToParent is true, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.item_groups, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than reporting a missing view.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // id is advanced before every lookup, so a break leaves it pointing at the view that came back
    // null.
    missingId: {
      id = R.id.item_groups_complaint;
      ImageButton complaintButton =
          (ImageButton) ViewUtils.findDescendantView(rootView, R.id.item_groups_complaint);
      if (complaintButton == null) {
        break missingId;
      }

      id = R.id.item_groups_content_tv;
      TextView contentView =
          (TextView) ViewUtils.findDescendantView(rootView, R.id.item_groups_content_tv);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.item_groups_country_tv;
      TextView countryView =
          (TextView) ViewUtils.findDescendantView(rootView, R.id.item_groups_country_tv);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.item_groups_iv;
      ImageView imageView = (ImageView) ViewUtils.findDescendantView(rootView, R.id.item_groups_iv);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_groups_members_tv;
      TextView membersView =
          (TextView) ViewUtils.findDescendantView(rootView, R.id.item_groups_members_tv);
      if (membersView == null) {
        break missingId;
      }

      id = R.id.item_groups_title_tv;
      TextView titleView =
          (TextView) ViewUtils.findDescendantView(rootView, R.id.item_groups_title_tv);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_groups_type_tv;
      TextView typeView =
          (TextView) ViewUtils.findDescendantView(rootView, R.id.item_groups_type_tv);
      if (typeView == null) {
        break missingId;
      }

      // Arguments are matched by position, not by name. The contentView field receives the view
      // found under item_groups_country_tv, countryView receives item_groups_members_tv,
      // membersView receives item_groups_title_tv, and titleView receives item_groups_content_tv.
      // complaintButton, imageView and typeView match their own ids. root is passed twice, so
      // rootView and contentLayout are one object.
      return new GroupItemBinding(root, root, complaintButton, countryView, membersView,
          imageView, titleView, contentView, typeView);
    }
    // For example, a row layout without item_groups_iv breaks at that step, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
