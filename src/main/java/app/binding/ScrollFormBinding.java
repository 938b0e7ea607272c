/*
 * Holds a scrolling form rooted at a NestedScrollView: two buttons, an auto-complete field and
 * four edit fields.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
  public final NestedScrollView scrollView;

  public final Button firstButton;

  public final AutoCompleteTextView autoCompleteField;

  public final EditText firstField;

  public final EditText secondField;

  public final Button secondButton;

  public final EditText thirdField;

  public final EditText fourthField;

  /**
   * The text labels passed in are not stored. Arguments interleave labels with stored views, so
   * the order must match exactly, and two views of the same type can be swapped without a compile
   * error.
   */
  public ScrollFormBinding(NestedScrollView scrollView, Button firstButton,
      AutoCompleteTextView autoCompleteField, TextView firstLabel, EditText firstField,
      TextView secondLabel, TextView secondLabel3, EditText secondField, TextView thirdLabel,
      Button secondButton, TextView fourthLabel, EditText thirdField, TextView fifthLabel,
      EditText fourthField, TextView sixthLabel) {
    this.scrollView = scrollView;
    this.firstButton = firstButton;
    this.autoCompleteField = autoCompleteField;
    this.firstField = firstField;
    this.secondField = secondField;
    this.secondButton = secondButton;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
  }

  @Override
  public View getRoot() {
    return scrollView;
  }
}
