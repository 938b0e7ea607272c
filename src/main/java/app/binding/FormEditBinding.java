/*
 * Holds the ConstraintLayout root, an inner content layout, three edit fields and a submit button
 * of a form.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText firstField;

  public final EditText secondField;

  public final Button submitButton;

  public final EditText thirdField;

  public final ConstraintLayout contentLayout;

  /**
   * The three labels and the progress bar passed in are not stored in fields. Any change to them
   * has to go through the hierarchy under rootView.
   */
  public FormEditBinding(ConstraintLayout rootView, EditText firstField, TextView firstLabel,
      EditText secondField, TextView secondLabel, Button submitButton, EditText thirdField,
      TextView thirdLabel, ProgressBar progressBar, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.submitButton = submitButton;
    this.thirdField = thirdField;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
