/*
 * Inflates the picker screen and binds its apply and back buttons, a radio group, a Material
 * search field and its layout, and a title. Each is also available under a picker-prefixed alias
 * that is the same object. inflate checks seven views in a fixed order, starting with the scroll
 * view, and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.util.ViewUtils;

import com.quanedor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button applyButton;

  public final ImageButton backButton;

  public final RadioGroup optionGroup;

  public final TextInputEditText searchField;

  public final TextInputLayout inputLayout;

  public final TextView titleView;

  // The same views under the names the screens read them by (their layout ids).
  public final TextView pickerTitleTv;
  public final ImageButton pickerBackIb;
  public final TextInputEditText pickerSv;
  public final Button pickerApply;
  public final RadioGroup pickerRg;
  public final TextInputLayout pickerTextLayout;

  /**
   * The aliases mirror the plain fields one to one: pickerApply, pickerBackIb, pickerRg, pickerSv,
   * pickerTextLayout and pickerTitleTv. The scrollView argument is not stored in a field.
   */
  public PickerBinding(ConstraintLayout rootView, NestedScrollView scrollView,
      Button applyButton, ImageButton backButton, RadioGroup optionGroup,
      TextInputEditText searchField, TextInputLayout inputLayout, TextView titleView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.pickerApply = applyButton;
    this.backButton = backButton;
    this.pickerBackIb = backButton;
    this.optionGroup = optionGroup;
    this.pickerRg = optionGroup;
    this.searchField = searchField;
    this.pickerSv = searchField;
    this.inputLayout = inputLayout;
    this.pickerTextLayout = inputLayout;
    this.titleView = titleView;
    this.pickerTitleTv = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PickerBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied until the view is
    // attached elsewhere.
    View rootView = inflater.inflate(R.layout.activity_picker, null, false);
    int id;
    // id is set before each lookup, so a break leaves it at the view that came back null.
    missingId: {
      // The scroll view is checked first and must exist even though no field keeps it. A layout
      // without nestedScrollView fails here before any other view is looked up.
      id = R.id.nestedScrollView;
      NestedScrollView scrollView =
          (NestedScrollView) ViewUtils.findDescendantView(rootView, R.id.nestedScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.picker_apply;
      Button applyButton = (Button) ViewUtils.findDescendantView(rootView, R.id.picker_apply);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.picker_back_ib;
      ImageButton backButton =
          (ImageButton) ViewUtils.findDescendantView(rootView, R.id.picker_back_ib);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.picker_rg;
      RadioGroup optionGroup = (RadioGroup) ViewUtils.findDescendantView(rootView, R.id.picker_rg);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.picker_sv;
      TextInputEditText searchField =
          (TextInputEditText) ViewUtils.findDescendantView(rootView, R.id.picker_sv);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.picker_text_layout;
      TextInputLayout inputLayout =
          (TextInputLayout) ViewUtils.findDescendantView(rootView, R.id.picker_text_layout);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.picker_title_tv;
      TextView titleView = (TextView) ViewUtils.findDescendantView(rootView, R.id.picker_title_tv);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new PickerBinding((ConstraintLayout) rootView, scrollView, applyButton,
          backButton, optionGroup, searchField, inputLayout, titleView);
    }
    // For example, if picker_rg is absent, the block breaks after the first three lookups succeed,
    // and the message names picker_rg's full resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
