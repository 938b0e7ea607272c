package listeners;

import android.view.View;

import com.quanedor.ui.pickers.CityActivity;

/**
 * Apply button of the city picker: finishes it with the chosen city.
 */
public final class CityApplyListener implements View.OnClickListener {
    public final CityActivity activity;

    public CityApplyListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes the picker with its current choice; CityActivity decides what is returned.
        activity.finishWithResult();
    }
}
