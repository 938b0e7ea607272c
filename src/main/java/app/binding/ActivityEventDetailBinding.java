/*
 * Holds the views of activity_event_detail, looked up once by inflate so callers reach each one
 * through a field instead of findViewById. inflate inflates the layout and finds each required
 * child by id in a fixed order. It builds the binding only when all twelve are present; otherwise
 * it throws, naming the first id that is missing. The constructor only stores what inflate found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanedor.R;

/**
 * Binds activity_event_detail: the event page, its header and the back button over a FrameLayout root.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. inflate casts the inflated view to FrameLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  public final FrameLayout rootView;

  public final TextView eventDetailCityTv;

  public final TextView eventDetailDateTv;

  public final TextView eventDetailDescriptionTv;

  public final TextView eventDetailNameTv;

  public final TextView eventDetailStatusTv;

  public final TextView eventDetailTypeTv;

  public final CardView eventDetailCv;

  public final ImageView eventDetailImageIv;

  public final Button eventDetailApplyBtn;

  public final ImageButton eventDetailBackIb;

  public final NestedScrollView eventDetailScrollView;

  /**
   * Typed as plain View, so a view of any type under the header id passes the lookup.
   */
  public final View header;

  public ActivityEventDetailBinding(FrameLayout rootView, TextView eventDetailCityTv, TextView eventDetailDateTv, TextView eventDetailDescriptionTv, TextView eventDetailNameTv, TextView eventDetailStatusTv, TextView eventDetailTypeTv, CardView eventDetailCv, ImageView eventDetailImageIv, Button eventDetailApplyBtn, ImageButton eventDetailBackIb, NestedScrollView eventDetailScrollView, View header) {
    this.rootView = rootView;
    this.eventDetailCityTv = eventDetailCityTv;
    this.eventDetailDateTv = eventDetailDateTv;
    this.eventDetailDescriptionTv = eventDetailDescriptionTv;
    this.eventDetailNameTv = eventDetailNameTv;
    this.eventDetailStatusTv = eventDetailStatusTv;
    this.eventDetailTypeTv = eventDetailTypeTv;
    this.eventDetailCv = eventDetailCv;
    this.eventDetailImageIv = eventDetailImageIv;
    this.eventDetailApplyBtn = eventDetailApplyBtn;
    this.eventDetailBackIb = eventDetailBackIb;
    this.eventDetailScrollView = eventDetailScrollView;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_event_detail without a parent and looks up each view; the first one missing is named
   * in the exception.
   */
  public static ActivityEventDetailBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToParent false, so the root's own layout_ attributes
    // are not resolved against a parent and the view is attached nowhere; the caller has to attach
    // getRoot() itself.
    View root = inflater.inflate(R.layout.activity_event_detail, null, false);
    // Declared outside the labeled block, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return inside
    // it is reached only when every lookup succeeded.
    missingId: {
      id = R.id.event_detail_city_tv;
      // findChildViewById searches the root's children; null means the layout has no view with
      // this id.
      TextView eventDetailCityTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailCityTv == null) {
        break missingId;
      }
      id = R.id.event_detail_date_tv;
      TextView eventDetailDateTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailDateTv == null) {
        break missingId;
      }
      id = R.id.event_detail_description_tv;
      TextView eventDetailDescriptionTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailDescriptionTv == null) {
        break missingId;
      }
      id = R.id.event_detail_name_tv;
      TextView eventDetailNameTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailNameTv == null) {
        break missingId;
      }
      id = R.id.event_detail_status_tv;
      TextView eventDetailStatusTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailStatusTv == null) {
        break missingId;
      }
      id = R.id.event_detail_type_tv;
      TextView eventDetailTypeTv = ViewBindings.findChildViewById(root, id);
      if (eventDetailTypeTv == null) {
        break missingId;
      }
      id = R.id.event_detail_cv;
      CardView eventDetailCv = ViewBindings.findChildViewById(root, id);
      if (eventDetailCv == null) {
        break missingId;
      }
      id = R.id.event_detail_image_iv;
      ImageView eventDetailImageIv = ViewBindings.findChildViewById(root, id);
      if (eventDetailImageIv == null) {
        break missingId;
      }
      id = R.id.event_detail_apply_btn;
      Button eventDetailApplyBtn = ViewBindings.findChildViewById(root, id);
      if (eventDetailApplyBtn == null) {
        break missingId;
      }
      id = R.id.event_detail_back_ib;
      ImageButton eventDetailBackIb = ViewBindings.findChildViewById(root, id);
      if (eventDetailBackIb == null) {
        break missingId;
      }
      id = R.id.event_detail_scroll_view;
      NestedScrollView eventDetailScrollView = ViewBindings.findChildViewById(root, id);
      if (eventDetailScrollView == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }
      // All lookups passed. For example, had event_detail_cv been absent, control would have left
      // at its check with id still equal to R.id.event_detail_cv.
      return new ActivityEventDetailBinding((FrameLayout) root, eventDetailCityTv, eventDetailDateTv, eventDetailDescriptionTv, eventDetailNameTv, eventDetailStatusTv, eventDetailTypeTv, eventDetailCv, eventDetailImageIv, eventDetailApplyBtn, eventDetailBackIb, eventDetailScrollView, header);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing
    // rather than giving a bare number.
    String missingName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
