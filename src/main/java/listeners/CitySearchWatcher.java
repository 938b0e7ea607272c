package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanedor.ui.pickers.CityActivity;

/**
 * Search field of the city picker: each change looks the cities up by the new text.
 */
public final class CitySearchWatcher implements TextWatcher {
    public final CityActivity activity;

    public CitySearchWatcher(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs once per finished edit with the whole current text, so deleting a character also
        // starts a new lookup.
        activity.getPresenter().searchCities(String.valueOf(editable));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
