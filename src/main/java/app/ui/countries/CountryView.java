package app.ui.countries;

import app.mvp.base.Presenter;

import kotlin.Unit;

/**
 * Despite its name this extends Presenter typed on CountriesView, so implementers act as the
 * presenter for that view.
 */
public interface CountryView extends Presenter<CountriesView> {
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
}
