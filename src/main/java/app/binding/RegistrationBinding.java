/*
 * Gives the registration screen typed fields for every input, the date, avatar, terms and submit
 * buttons and the progress bar, all looked up once at construction from the inflated scroll view.
 * The generic find helper only casts to View's erased type, so the real type check lands on each
 * field assignment: a layout widget of the wrong type throws ClassCastException there.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quanedor.R;

/**
 * Binds the registration form (fragment_registration).
 */
public final class RegistrationBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final EditText lastNameEt;
    public final EditText firstNameEt;
    public final EditText patronymicEt;
    public final RadioGroup sexRg;
    public final Button birthDateBtn;
    public final EditText emailEt;
    public final EditText phoneEt;
    public final EditText passEt;
    public final EditText repeatPassEt;
    public final EditText countryEt;
    public final AutoCompleteTextView cityEt;
    public final EditText homeCountryEt;
    public final AutoCompleteTextView homeCityEt;
    public final Button avatarBtn;
    public final Button termsBtn;
    public final Button politicsBtn;
    public final Button submitBtn;
    public final ProgressBar progress;

    /** Looks every view up in the inflated form; a missing one fails at once, naming its id. */
    public RegistrationBinding(NestedScrollView rootView) {
        // rootView has to be assigned before any find call, because find searches beneath it.
        this.rootView = rootView;
        lastNameEt = find(R.id.reg_last_name_et);
        firstNameEt = find(R.id.reg_first_name_et);
        patronymicEt = find(R.id.reg_patronymic_et);
        sexRg = find(R.id.reg_sex_rg);
        birthDateBtn = find(R.id.reg_birth_date_btn);
        emailEt = find(R.id.reg_email_et);
        phoneEt = find(R.id.reg_phone_et);
        passEt = find(R.id.reg_pass_et);
        repeatPassEt = find(R.id.reg_repeat_pass_et);
        countryEt = find(R.id.reg_country_et);
        cityEt = find(R.id.reg_city_et);
        homeCountryEt = find(R.id.reg_home_country_et);
        homeCityEt = find(R.id.reg_home_city_et);
        avatarBtn = find(R.id.reg_avatar_btn);
        termsBtn = find(R.id.reg_terms_btn);
        politicsBtn = find(R.id.reg_politics_btn);
        submitBtn = find(R.id.reg_submit_btn);
        progress = find(R.id.reg_progress);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        // findViewById returns the first match in the subtree, so ids need only be unique within
        // this form.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry form, for example
            // com.quanedor:id/reg_email_et, so the message names the layout entry that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Unchecked here; the cast is actually checked where the caller assigns the result to a
        // typed field.
        return (T) view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
