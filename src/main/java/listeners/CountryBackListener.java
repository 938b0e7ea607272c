package listeners;

import android.view.View;

import com.quanedor.ui.pickers.CountryActivity;

/**
 * The country picker's back button: leaves the picker without a result.
 */
public final class CountryBackListener implements View.OnClickListener {
    public final CountryActivity activity;

    public CountryBackListener(CountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through the activity's back handling, so the picker closes the same way as the back
        // key.
        activity.onBackPressed();
    }
}
