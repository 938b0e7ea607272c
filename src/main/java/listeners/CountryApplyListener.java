package listeners;

import android.view.View;

import com.quanedor.ui.pickers.CountryActivity;

/**
 * The country picker's apply button: returns the selected country.
 */
public final class CountryApplyListener implements View.OnClickListener {
    public final CountryActivity activity;

    public CountryApplyListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returning the selection is left to the activity; this listener holds no state of its
        // own.
        activity.finishWithResult();
    }
}
