package app.ui.countries;

import app.mvp.base.Presenter;

import kotlin.Unit;

/**
 * The presenter side of the education add screen, typed on EducationAddView, so implementers act as the
 * presenter for that view.
 */
public interface EducationAddContract extends Presenter<EducationAddView> {
    public void showMessage(String message);
    /**
     * Returns Unit so it can be used where a Kotlin function result is expected.
     */
    Unit loadCountries();

    /** Validates the form and saves the entry, or shows the first missing field. */
    void onClickAccept();

    /**
     * The setters take raw field text, and onClickAccept checks it.
     */
    void setCountry(String text);

    void setInstitution(String text);

    void setFaculty(String text);

    void setSpeciality(String text);

    void setLevel(String text);

    void setYear(String text);

    /** The graduation year as typed. */
    default void onYearChanged(String text) {
        // This is the same as setYear; the year stays text until the form is accepted.
        setYear(text);
    }

    default void onApplyClick() {
        // This is the same action as onClickAccept, under the apply button's name.
        onClickAccept();
    }
}
