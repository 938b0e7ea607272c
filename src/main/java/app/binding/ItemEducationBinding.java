/*
 * Holds the views of one education row, all passed in already found. The constructor stores them
 * unchecked, and getRoot returns the ConstraintLayout root that BindingAdapter.Holder uses as the
 * row view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_education, one education row of the edit-profile list.
 */
public final class ItemEducationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button itemEduDeleteBtn;

  public final TextView itemEduFacultyTv;

  public final TextView itemEduTotalTv;

  public final TextView itemEduUniversityTv;

  /**
   * Three TextView parameters sit side by side, so swapping two of them compiles and only shows as
   * text in the wrong place.
   */
  public ItemEducationBinding(ConstraintLayout rootView, Button itemEduDeleteBtn, TextView itemEduFacultyTv, TextView itemEduTotalTv, TextView itemEduUniversityTv) {
    this.rootView = rootView;
    this.itemEduDeleteBtn = itemEduDeleteBtn;
    this.itemEduFacultyTv = itemEduFacultyTv;
    this.itemEduTotalTv = itemEduTotalTv;
    this.itemEduUniversityTv = itemEduUniversityTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
