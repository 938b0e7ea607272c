/*
 * Form screen for adding an education entry. createBinding inflates the layout and resolves every
 * required view into a ScrollFormBinding. setUpForm then forwards each text edit to the presenter
 * and wires the two buttons: one launches a level picker activity, the other asks the presenter to
 * apply. The presenter is built once through presenterLazy and fills the form through
 * showCountries, showLevel and setGraduationYear. onSaveSuccess publishes an "add_education"
 * result and leaves the screen. selectedId is shared state: showLevel writes it and each picker
 * launch reads it.
 */
package app.education.add;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;

import app.binding.ScrollFormBinding;
import app.chatsync.CallbackHandler;
import app.mvp.base.Presenter;
import app.ui.countries.EducationAddView;
import app.ui.countries.EducationAddContract;
import app.ui.countries.EducationEditPresenter;

import app.ui.base.BaseMvpFragment;

import com.quanedor.ui.pickers.EducationLevelActivity;

import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the binding field from BaseMvpFragment; while that field is null, the form methods skip
 * their view work.
 */
public final class EducationAddFragment extends BaseMvpFragment implements EducationAddView {

    /**
     * Starts at NO_SELECTION until showLevel overwrites it; the level button reads it at click
     * time, so the picker receives the last level shown.
     */
    public String selectedId = NO_SELECTION;
    /**
     * Built on the first getValue from EducationAddPresenterFactory; the lazy keeps that single
     * instance afterwards.
     */
    public final kotlin.Lazy presenterLazy = kotlin.LazyKt.lazy(EducationAddPresenterFactory.INSTANCE);
    /**
     * Registered in a field initializer because the result API requires registration before the
     * fragment is created; results go to a CallbackHandler that is given this fragment.
     */
    public final ActivityResultLauncher<Intent> levelPickerLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new CallbackHandler(this));

    public static final String NO_SELECTION = "";

    @Override
    public void onSaveSuccess() {
        // The result, with "bool" set to true, is set on the parent manager before any popping, so
        // it is stored by the time this fragment leaves.
        getParentFragmentManager().setFragmentResult("add_education", BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("bool", Boolean.TRUE)}));
        // Pops the innermost stack that has entries, the child manager first and then the parent;
        // onBackPressed runs only when both stacks are empty.
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
            getChildFragmentManager().popBackStack();
        else if (getParentFragmentManager().getBackStackEntryCount() > 0)
            getParentFragmentManager().popBackStack();
        else
            onBackPressed();
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflate, ViewGroup container, boolean attachToParent) {
        // A null inflater fails here, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflate, "inflate");
        // Inflated with attachToRoot false so the view can be added by hand below; with
        // attachToParent true, container must be non-null.
        View view = inflate.inflate(com.quanedor.R.layout.activity_add_education, container, false);
        if (attachToParent) {
            container.addView(view);
        }

        // missingId always holds the ID currently being looked up. The exception message therefore names
        // the first view that is missing.
        int missingId = com.quanedor.R.id.education_apply_btn;
        // Each lookup is nested in the previous one's non-null check, so the first absent view
        // stops the chain: with faculty_hint missing, missingId is education_faculty_hint and no
        // later view is looked up.
        Button secondButton = (Button) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_apply_btn);
        if (secondButton != null) {
            missingId = com.quanedor.R.id.education_country_et;
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_country_et);
            if (autoCompleteTextView != null) {
                missingId = com.quanedor.R.id.education_country_hint;
                TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_country_hint);
                if (thirdTextView != null) {
                    missingId = com.quanedor.R.id.education_faculty_et;
                    EditText firstField = (EditText) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_faculty_et);
                    if (firstField != null) {
                        missingId = com.quanedor.R.id.education_faculty_hint;
                        TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_faculty_hint);
                        if (firstTextView != null) {
                            missingId = com.quanedor.R.id.education_hint;
                            TextView mainTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_hint);
                            if (mainTextView != null) {
                                missingId = com.quanedor.R.id.education_institution_et;
                                EditText secondField = (EditText) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_institution_et);
                                if (secondField != null) {
                                    missingId = com.quanedor.R.id.education_institution_hint;
                                    TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_institution_hint);
                                    if (secondTextView != null) {
                                        missingId = com.quanedor.R.id.education_level_btn;
                                        Button firstButton = (Button) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_level_btn);
                                        if (firstButton != null) {
                                            missingId = com.quanedor.R.id.education_level_hint;
                                            TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_level_hint);
                                            if (fourthTextView != null) {
                                                missingId = com.quanedor.R.id.education_speciality_et;
                                                EditText thirdField = (EditText) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_speciality_et);
                                                if (thirdField != null) {
                                                    missingId = com.quanedor.R.id.education_speciality_hint;
                                                    TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_speciality_hint);
                                                    if (fifthTextView != null) {
                                                        missingId = com.quanedor.R.id.education_year_et;
                                                        EditText fourthField = (EditText) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_year_et);
                                                        if (fourthField != null) {
                                                            missingId = com.quanedor.R.id.education_year_hint;
                                                            TextView sixthTextView = (TextView) ViewBindings.findChildViewById(view, com.quanedor.R.id.education_year_hint);
                                                            if (sixthTextView != null) {
                                                                // Reached only when all 14 views exist; the root is
                                                                // cast to NestedScrollView, so a layout with another
                                                                // root type fails here with ClassCastException.
                                                                return new ScrollFormBinding((NestedScrollView) view, secondButton, autoCompleteTextView, thirdTextView, firstField, firstTextView, mainTextView, secondField, secondTextView, firstButton, fourthTextView, thirdField, fifthTextView, fourthField, sixthTextView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name, e.g. one ending in
        // id/education_year_hint when only that last view is absent.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public Presenter createPresenter() {
        // The cast matches the factory's return type, and the lazy hands back the same instance on
        // every call.
        return (EducationEditPresenter) presenterLazy.getValue();
    }

    /**
     * Wires the form: text watchers that report each field to the
     * presenter, plus the two buttons. It returns null when no binding exists.
     */
    @Override
    public kotlin.Unit setUpForm() {
        kotlin.Unit result = null;
        // Calling setUpForm a second time adds a second set of watchers and replaces the click
        // listeners, so each edit would then reach the presenter twice.
        ScrollFormBinding binding = (ScrollFormBinding) this.binding;
        if (binding != null) {
            EditText editText = binding.fourthField;
            Intrinsics.checkNotNullExpressionValue(editText, "educationYearEt");
            // Only afterTextChanged acts, so the presenter gets the whole current text once per
            // edit, not the changed range.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // String.valueOf turns a null Editable into the text "null" instead of
                    // throwing.
                    String text = String.valueOf(editable);
                    // The presenter is looked up at edit time, not when the watcher is added.
                    getPresenter(EducationAddFragment.this).onYearChanged(text);
                }
            });
            // Every edit is passed on as typed.
            editText = binding.secondField;
            Intrinsics.checkNotNullExpressionValue(editText, "educationInstitutionEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).setInstitution(text);
                }
            });
            editText = binding.firstField;
            Intrinsics.checkNotNullExpressionValue(editText, "educationFacultyEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).setFaculty(text);
                }
            });
            editText = binding.thirdField;
            Intrinsics.checkNotNullExpressionValue(editText, "educationSpecialityEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).setSpeciality(text);
                }
            });
            // Typed text and a picked suggestion both change the field, so either reaches
            // setCountry through this watcher.
            editText = binding.autoCompleteField;
            Intrinsics.checkNotNullExpressionValue(editText, "educationCountryEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).setCountry(text);
                }
            });
            Button button = binding.secondButton;
            Intrinsics.checkNotNullExpressionValue(button, "educationLevelBtn");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ActivityResultLauncher<Intent> launcher = levelPickerLauncher;
                    kotlin.reflect.KClass levelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EducationLevelActivity.class);
                    // selectedId is read at click time and sent as the "selected" extra; the
                    // Kotlin class lookup resolves back to EducationLevelActivity.class.
                    String id = selectedId;
                    EducationAddFragment fragment = EducationAddFragment.this;
                    Intent intent = (new Intent(fragment.requireContext(), kotlin.jvm.JvmClassMappingKt.getJavaClass(levelClass))).putExtra("selected", id);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n        requireC\u2026utExtra(KEY_SELECTED, id)");
                    // Launched with no options; the picker's result goes to the launcher's
                    // CallbackHandler, not to this listener.
                    launcher.launch(intent, null);
                }
            });
            button = binding.firstButton;
            Intrinsics.checkNotNullExpressionValue(button, "educationApplyBtn");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // This click reads no fields; their values have already gone to the presenter
                    // through the watchers.
                    getPresenter(EducationAddFragment.this).onApplyClick();
                }
            });
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public kotlin.Unit showCountries(List<String> strings) {
        kotlin.Unit result = null;
        ScrollFormBinding binding = (ScrollFormBinding) this.binding;
        if (binding != null) {
            AutoCompleteTextView autoCompleteTextView = binding.autoCompleteField;
            if (autoCompleteTextView != null) {
                // Each call installs a new adapter over strings, so only the latest suggestions
                // are offered.
                autoCompleteTextView.setAdapter(new ArrayAdapter(autoCompleteTextView.getContext(), 17367043, strings));
                result = kotlin.Unit.INSTANCE;
            }
        }
        // Null when the binding or the field is missing, Unit once the adapter is set.
        return result;
    }

    /**
     * The level becomes both the button text and selectedId, so the next picker launch sends it
     * as the selected value.
     */
    @Override
    public void showLevel(String level) {
        ScrollFormBinding binding = (ScrollFormBinding) this.binding;
        Button button;
        if (binding != null) {
            button = binding.secondButton;
        } else {
            button = null;
        }
        // Without a binding the button text is not updated, but selectedId below is still stored.
        if (button != null) {
            button.setText(level);
        }

        selectedId = level;
    }

    /**
     * Throws if no presenter is attached, and throws ClassCastException if the presenter is not an
     * EducationAddContract.
     */
    public static final EducationAddContract getPresenter(EducationAddFragment fragment) {
        return (EducationAddContract) fragment.requirePresenter();
    }

    /**
     * Puts the year into the year field; text already there is left alone, so the field's own
     * watcher does not loop.
     */
    @Override
    public void setGraduationYear(String year) {
        ScrollFormBinding binding = (ScrollFormBinding) this.binding;
        // Example: if the field holds 2019 and year is 2019, nothing is set; if year is 2020, the
        // text is replaced and the year watcher fires once with 2020.
        if (binding != null && !String.valueOf(binding.fourthField.getText()).equals(year)) {
            binding.fourthField.setText(year);
        }
    }

    /** The presenter, under the name the level picker's result handler asks for it by. */
    public final Presenter presenter() {
        return getPresenter();
    }
}
