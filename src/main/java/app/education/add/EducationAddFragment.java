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
import app.chatsync.ResultCallback;
import app.mvp.base.Presenter;
import app.ui.countries.CountriesView;
import app.ui.countries.CountryView;
import app.ui.countries.EducationAddPresenter;

import base.BaseFragment;

import com.quanedor.ui.pickers.EducationLevelActivity;

import app.util.b_2;
import app.util.d_2;

import java.util.List;

import app.constraint.e_2;

/**
 * Form for adding an education entry. The level is picked in EducationLevelActivity and the chosen
 * ID is kept in selectedId.
 */
public final class EducationAddFragment extends BaseFragment implements CountriesView {

    /**
     * NO_SELECTION is sent as the selected extra until a level has been chosen.
     */
    public String selectedId = NO_SELECTION;
    public final ia.b_2 presenterLazy = z8.d_2.g(EducationAddPresenterFactory.INSTANCE);
    /**
     * The launcher is registered while fields are being initialised. Activity-result registration
     * has to happen before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> levelPickerLauncher =
            registerForActivityResult(new c.d_2(), new ResultCallback(this));

    public static final String NO_SELECTION = "";

    @Override
    public void closeWithResult() {
        // The result is posted before any pop, so it is delivered even when this fragment goes
        // away right after.
        h1().setFragmentResult("add_education", d_2.b(new ia.d_2[]{new ia.d_2("bool", Boolean.TRUE)}));
        // Pops this fragment's own child stack first, then the stack that holds it, and falls back
        // to the back action when both are empty.
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
            getChildFragmentManager().X();
        else if (h1().getBackStackEntryCount() > 0)
            h1().X();
        else
            onBackPressed();
    }

    @Override
    public d1.a_2 inflateBinding(LayoutInflater inflate, ViewGroup container, boolean attachToParent) {
        e_2.j(inflate, "inflate");
        // The inflater is never asked to attach, so attachToParent is handled by hand here.
        View view = inflate.inflate(com.quanedor.R.layout.activity_add_education, container, false);
        if (attachToParent) {
            container.addView(view);
        }

        // i always holds the ID currently being looked up. The exception message therefore names
        // the first view that is missing.
        int i = com.quanedor.R.id.education_apply_btn;
        Button secondButton = (Button) b_2.i(view, com.quanedor.R.id.education_apply_btn);
        if (secondButton != null) {
            i = com.quanedor.R.id.education_country_et;
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) b_2.i(view, com.quanedor.R.id.education_country_et);
            if (autoCompleteTextView != null) {
                i = com.quanedor.R.id.education_country_hint;
                TextView thirdTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_country_hint);
                if (thirdTextView != null) {
                    i = com.quanedor.R.id.education_faculty_et;
                    EditText firstField = (EditText) b_2.i(view, com.quanedor.R.id.education_faculty_et);
                    if (firstField != null) {
                        i = com.quanedor.R.id.education_faculty_hint;
                        TextView firstTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_faculty_hint);
                        if (firstTextView != null) {
                            i = com.quanedor.R.id.education_hint;
                            TextView mainTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_hint);
                            if (mainTextView != null) {
                                i = com.quanedor.R.id.education_institution_et;
                                EditText secondField = (EditText) b_2.i(view, com.quanedor.R.id.education_institution_et);
                                if (secondField != null) {
                                    i = com.quanedor.R.id.education_institution_hint;
                                    TextView secondTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_institution_hint);
                                    if (secondTextView != null) {
                                        i = com.quanedor.R.id.education_level_btn;
                                        Button firstButton = (Button) b_2.i(view, com.quanedor.R.id.education_level_btn);
                                        if (firstButton != null) {
                                            i = com.quanedor.R.id.education_level_hint;
                                            TextView fourthTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_level_hint);
                                            if (fourthTextView != null) {
                                                i = com.quanedor.R.id.education_speciality_et;
                                                EditText thirdField = (EditText) b_2.i(view, com.quanedor.R.id.education_speciality_et);
                                                if (thirdField != null) {
                                                    i = com.quanedor.R.id.education_speciality_hint;
                                                    TextView fifthTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_speciality_hint);
                                                    if (fifthTextView != null) {
                                                        i = com.quanedor.R.id.education_year_et;
                                                        EditText fourthField = (EditText) b_2.i(view, com.quanedor.R.id.education_year_et);
                                                        if (fourthField != null) {
                                                            i = com.quanedor.R.id.education_year_hint;
                                                            TextView sixthTextView = (TextView) b_2.i(view, com.quanedor.R.id.education_year_hint);
                                                            if (sixthTextView != null) {
                                                                // The binding's field names do not match the layout
                                                                // IDs. Check the constructor order before using a
                                                                // field.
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

        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public Presenter createPresenter() {
        return (EducationAddPresenter) presenterLazy.getValue();
    }

    /**
     * Despite its name, this wires the form: text watchers that report each field to the
     * presenter, plus the two buttons. It returns null when no binding exists.
     */
    @Override
    public ia.j_2 loadCountries() {
        ia.j_2 result = null;
        ScrollFormBinding binding = (ScrollFormBinding) viewBinding;
        if (binding != null) {
            EditText editText = binding.fourthField;
            e_2.i(editText, "educationYearEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).onYearChanged(s);
                }
            });
            // The presenter method names here do not match the fields. Every edit is passed on as
            // typed.
            editText = binding.secondField;
            e_2.i(editText, "educationInstitutionEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).showPasswordError(s);
                }
            });
            editText = binding.firstField;
            e_2.i(editText, "educationFacultyEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).showLastNameError(s);
                }
            });
            editText = binding.thirdField;
            e_2.i(editText, "educationSpecialityEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).showEmailError(s);
                }
            });
            editText = binding.autoCompleteField;
            e_2.i(editText, "educationCountryEt");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = String.valueOf(editable);
                    getPresenter(EducationAddFragment.this).showFirstNameError(s);
                }
            });
            // According to the constructor order, secondButton holds education_apply_btn, but the
            // click here opens the level picker.
            Button button = binding.secondButton;
            e_2.i(button, "educationLevelBtn");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ActivityResultLauncher<Intent> launcher = levelPickerLauncher;
                    xa.b_2 levelClass = sa.q_2.a(EducationLevelActivity.class);
                    String id = selectedId;
                    EducationAddFragment fragment = EducationAddFragment.this;
                    // The current selectedId is sent so the picker can mark the current choice.
                    Intent intent = (new Intent(fragment.requireContext(), d_2.g(levelClass))).putExtra("selected", id);
                    e_2.i(intent, "Intent(\n        requireC\u2026utExtra(KEY_SELECTED, id)");
                    launcher.launch(intent, null);
                }
            });
            // firstButton is bound to education_level_btn, but its click sends onApplyClick.
            button = binding.firstButton;
            e_2.i(button, "educationApplyBtn");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getPresenter(EducationAddFragment.this).onApplyClick();
                }
            });
            result = ia.j_2.a;
        }
        return result;
    }

    @Override
    public ia.j_2 showCountries(List<String> strings) {
        ia.j_2 result = null;
        ScrollFormBinding binding = (ScrollFormBinding) viewBinding;
        if (binding != null) {
            AutoCompleteTextView autoCompleteTextView = binding.autoCompleteField;
            if (autoCompleteTextView != null) {
                // 17367043 is the platform layout ID used for each dropdown row.
                autoCompleteTextView.setAdapter(new ArrayAdapter(autoCompleteTextView.getContext(), 17367043, strings));
                result = ia.j_2.a;
            }
        }
        return result;
    }

    /**
     * The message becomes both the button text and selectedId, so the next picker launch sends it
     * as the selected value.
     */
    @Override
    public void showError(String message) {
        ScrollFormBinding binding = (ScrollFormBinding) viewBinding;
        Button button;
        if (binding != null) {
            button = binding.secondButton;
        } else {
            button = null;
        }
        if (button != null) {
            button.setText(message);
        }

        selectedId = message;
    }

    /**
     * Throws if no presenter is attached, and throws ClassCastException if the presenter is not a
     * CountryView.
     */
    public static final CountryView getPresenter(EducationAddFragment fragment) {
        return (CountryView) fragment.requirePresenter();
    }
}
