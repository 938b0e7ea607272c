package app.ui.countries;

import app.mvp.base.Presenter;

import kotlin.Unit;

/**
 * The presenter side of the education add screen, typed on EducationAddView, so implementers act as the
 * presenter for that view.
 */
public interface EducationAddContract extends Presenter<EducationAddView> {
    public void showMessage(String message);
    public void showFirstNameError(String message);
    public void showLastNameError(String message);
    void showEmailError(String message);
    public void showPhoneError(String message);
    public void showPasswordError(String message);
    /**
     * Returns Unit so it can be used where a Kotlin function result is expected.
     */
    Unit loadCountries();

    /** Validates the form and saves the entry, or shows the first missing field. */
    void onClickAccept();

    void showChoiceCountry(String text);

    void showInstitution(String text);

    void showFaculty(String text);

    void showSpeciality(String text);

    void showLevel(String text);

    void showYear(String text);

    /** The graduation year as typed. */
    default void onYearChanged(String text) {
        showYear(text);
    }

    default void onApplyClick() {
        onClickAccept();
    }
}
