/*
 * Wraps an already inflated fragment_edit_info. bind casts the root to FrameLayout, and the
 * private constructor looks up every form view through find. Construction either yields a binding
 * whose fields are all non-null or throws. Lookups run in field order, so the exception names the
 * first missing id in that order.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_edit_info, the personal-info tab of the profile editor.
 */
public final class EditInfoBinding implements ViewBinding {
    public final FrameLayout root;
    public final EditText firstNameEt;
    public final EditText middleNameEt;
    public final EditText lastNameEt;
    public final TextView birthDateTv;
    public final RadioGroup sexRg;
    public final EditText phoneEt;
    public final EditText emailEt;
    public final AutoCompleteTextView homeCountryEt;
    public final AutoCompleteTextView homeCityEt;
    public final AutoCompleteTextView countryEt;
    public final AutoCompleteTextView cityEt;
    public final Button saveBtn;
    public final Button changePassBtn;
    public final ProgressBar progress;

    /**
     * Private, so bind is the only way in; each final field is set here exactly once.
     */
    private EditInfoBinding(FrameLayout root) {
        this.root = root;
        firstNameEt = find(root, com.quanedor.R.id.edit_info_first_name_et);
        middleNameEt = find(root, com.quanedor.R.id.edit_info_middle_name_et);
        lastNameEt = find(root, com.quanedor.R.id.edit_info_last_name_et);
        birthDateTv = find(root, com.quanedor.R.id.edit_info_birth_date_tv);
        sexRg = find(root, com.quanedor.R.id.edit_info_sex_rg);
        phoneEt = find(root, com.quanedor.R.id.edit_info_phone_et);
        emailEt = find(root, com.quanedor.R.id.edit_info_email_et);
        homeCountryEt = find(root, com.quanedor.R.id.edit_info_home_country_et);
        homeCityEt = find(root, com.quanedor.R.id.edit_info_home_city_et);
        countryEt = find(root, com.quanedor.R.id.edit_info_country_et);
        cityEt = find(root, com.quanedor.R.id.edit_info_city_et);
        saveBtn = find(root, com.quanedor.R.id.edit_info_save_btn);
        changePassBtn = find(root, com.quanedor.R.id.edit_info_change_pass_btn);
        progress = find(root, com.quanedor.R.id.edit_info_progress);
    }

    /** Binds an inflated fragment_edit_info; a missing view is named in the exception. */
    public static EditInfoBinding bind(View view) {
        // A root that is not a FrameLayout fails here with ClassCastException, before any lookup
        // runs.
        return new EditInfoBinding((FrameLayout) view);
    }

    /**
     * The generic return lets each field take its own view type without an explicit cast. A view
     * of the wrong type under the right id fails with ClassCastException at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Covariant return, so callers get the FrameLayout without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
