/*
 * Holds the views of a profile edit form under a ConstraintLayout root. These are free-text and
 * auto-complete fields, a radio group, the save, next and confirm buttons, a back image button,
 * and an inner content layout. The constructor receives labels, radio buttons, the scroll view and
 * a progress bar as well. Only the interactive views and the two layouts are stored as fields.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ProfileEditFormBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EditText nameField;

  public final Button saveButton;

  public final ImageButton backButton;

  public final AutoCompleteTextView countryField;

  public final AutoCompleteTextView cityField;

  public final EditText addressField;

  public final EditText phoneField;

  public final EditText emailField;

  public final AutoCompleteTextView genderField;

  public final AutoCompleteTextView ageField;

  public final EditText heightField;

  public final EditText weightField;

  public final Button nextButton;

  public final EditText noteField;

  public final RadioGroup optionGroup;

  public final Button confirmButton;

  public final EditText commentField;

  public final ConstraintLayout contentLayout;

  /**
   * Arguments are positional, with labels interleaved among the stored fields. A caller must
   * supply them in exactly this order, and a swap between two views of the same type compiles
   * without error.
   */
  public ProfileEditFormBinding(ConstraintLayout root, NestedScrollView scrollView,
      ProgressBar progressBar, EditText nameField, TextView nameLabel, TextView nameLabel2,
      Button saveButton, TextView countryLabel, ImageButton backButton,
      AutoCompleteTextView countryField, TextView genderLabel, AutoCompleteTextView cityField,
      TextView genderLabel4, TextView nameLabel5, TextView genderLabel5, EditText addressField,
      TextView genderLabel3, TextView nameLabel3, EditText phoneField, TextView genderLabel6,
      RadioButton acceptButton, TextView phoneLabel, EditText emailField, TextView acceptLabel,
      AutoCompleteTextView genderField, TextView genderLabel2, AutoCompleteTextView ageField,
      RadioButton declineButton, EditText heightField, TextView ageLabel, TextView weightLabel,
      EditText weightField, TextView declineLabel, Button nextButton, EditText noteField,
      TextView ageLabel2, TextView heightLabel, RadioGroup authorizationGroup,
      TextView declineLabel2, Button confirmButton, EditText commentField,
      TextView acceptLabel2, ConstraintLayout contentLayout) {
    this.root = root;
    this.nameField = nameField;
    this.saveButton = saveButton;
    this.backButton = backButton;
    this.countryField = countryField;
    this.cityField = cityField;
    this.addressField = addressField;
    this.phoneField = phoneField;
    this.emailField = emailField;
    this.genderField = genderField;
    this.ageField = ageField;
    this.heightField = heightField;
    this.weightField = weightField;
    this.nextButton = nextButton;
    this.noteField = noteField;
    // The authorizationGroup argument is exposed as optionGroup. The acceptButton and
    // declineButton arguments are not stored.
    this.optionGroup = authorizationGroup;
    this.confirmButton = confirmButton;
    this.commentField = commentField;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
