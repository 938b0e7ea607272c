/*
 * Passes the country picker's search text to CountriesPresenter.searchCountries after each edit.
 * It casts the activity's presenter to that type.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.countries.CountriesPresenter;

import com.quanedor.ui.pickers.CountryActivity;

/**
 * The country picker's search field: each edit filters the country list by the typed text.
 */
public final class CountrySearchWatcher implements TextWatcher {
    public final CountryActivity activity;

    public CountrySearchWatcher(CountryActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the finished edit is acted on. This hook and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((CountriesPresenter) activity.getPresenter()).searchCountries(String.valueOf(editable));
    }
}
