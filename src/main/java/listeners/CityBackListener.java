package listeners;

import android.view.View;

import com.quanedor.ui.pickers.CityActivity;

/**
 * Back button of the city picker: leaves it without a result.
 */
public final class CityBackListener implements View.OnClickListener {
    public final CityActivity activity;

    public CityBackListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes the way of the system back button, so CityActivity's back handling applies.
        activity.onBackPressed();
    }
}
