package app.ui.countries;

import app.mvp.base.BaseView;

import kotlin.Unit;

import java.util.List;

/**
 * The view side of the education add screen; onSaveSuccess is called after a save succeeds.
 */
public interface EducationAddView extends BaseView {
    /**
     * This returns Unit so a Kotlin lambda can end with this call.
     */
    Unit showCountries(List<String> countries);
    void showLevel(String level);
    /**
     * This returns Unit for the same reason as showCountries.
     */
    Unit setUpForm();
    void onSaveSuccess();

    /** Shows the graduation year in the form. */
    void setGraduationYear(String year);
}
