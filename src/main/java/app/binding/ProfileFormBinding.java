/*
 * Holds final references to the views of a profile form inside a NestedScrollView: text and
 * autocomplete inputs for name, contact and address fields, a gender RadioGroup, a title label,
 * and submit and cancel buttons. The constructor is the only place these are assigned, and callers
 * reach the inputs through the public fields. getRoot returns the scroll-view root for attaching
 * the form.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final EditText emailInput;

  /**
   * Has the same type as rootView but is filled from the last constructor argument, so it holds
   * whatever scroll view the caller passes there. The constructor does not require it to differ
   * from the root.
   */
  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final EditText flatInput;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final EditText houseInput;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText postalInput;

  /**
   * Filled from the tenth constructor argument, which sits between countryLabel and titleHint.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final AutoCompleteTextView streetInput;

  /**
   * The parameters are ordered differently from the fields: commentInput is second, cancelButton
   * is fifth and formScroll is last. Many parameters share the type EditText, AutoCompleteTextView
   * or TextView, so the compiler will not catch two swapped arguments such as emailInput and
   * flatInput, and each field would quietly point at the other view.
   */
  public ProfileFormBinding(@NonNull NestedScrollView rootView,
                            @NonNull EditText commentInput,
                            @NonNull TextView commentLabel,
                            @NonNull TextView commentHint,
                            @NonNull Button cancelButton,
                            @NonNull AutoCompleteTextView cityInput,
                            @NonNull TextView cityLabel,
                            @NonNull AutoCompleteTextView countryInput,
                            @NonNull TextView countryLabel,
                            @NonNull TextView titleLabel,
                            @NonNull TextView titleHint,
                            @NonNull Button submitButton,
                            @NonNull TextView submitLabel,
                            @NonNull AutoCompleteTextView stateInput,
                            @NonNull TextView stateLabel,
                            @NonNull EditText emailInput,
                            @NonNull TextView emailLabel,
                            @NonNull EditText flatInput,
                            @NonNull TextView flatLabel,
                            @NonNull RadioButton firstGenderButton,
                            @NonNull TextView firstGenderLabel,
                            @NonNull EditText houseInput,
                            @NonNull TextView houseLabel,
                            @NonNull AutoCompleteTextView streetInput,
                            @NonNull TextView streetLabel,
                            @NonNull TextView streetHint,
                            @NonNull RadioButton secondGenderButton,
                            @NonNull EditText nameEdit,
                            @NonNull TextView nameLabel,
                            @NonNull TextView nameHint,
                            @NonNull EditText noteInput,
                            @NonNull TextView noteLabel,
                            @NonNull TextView noteHint,
                            @NonNull RadioGroup genderGroup,
                            @NonNull EditText phoneInput,
                            @NonNull TextView phoneLabel,
                            @NonNull EditText postalInput,
                            @NonNull TextView postalLabel,
                            @NonNull NestedScrollView formScroll) {
    // Each assignment copies the argument with the same name, and only arguments that have a
    // matching field are exposed to callers.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cityInput = cityInput;
    this.commentInput = commentInput;
    this.emailInput = emailInput;
    this.formScroll = formScroll;
    this.countryInput = countryInput;
    this.flatInput = flatInput;
    this.genderGroup = genderGroup;
    this.houseInput = houseInput;
    this.nameEdit = nameEdit;
    this.noteInput = noteInput;
    this.phoneInput = phoneInput;
    this.postalInput = postalInput;
    this.titleLabel = titleLabel;
    this.submitButton = submitButton;
    this.stateInput = stateInput;
    this.streetInput = streetInput;
  }

  @Override

  @NonNull
  public View getRoot() {
    // Returns the outer scroll view passed as the first argument, not formScroll.
    return rootView;
  }
}
