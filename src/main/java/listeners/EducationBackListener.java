package listeners;

import android.view.View;

import com.quanedor.ui.pickers.EducationLevelActivity;

/**
 * The education level picker's back button: leaves the picker without a result.
 */
public final class EducationBackListener implements View.OnClickListener {
    public final EducationLevelActivity activity;

    public EducationBackListener(EducationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the activity's own back handling, so this button and the back key leave the same
        // way.
        activity.onBackPressed();
    }
}
