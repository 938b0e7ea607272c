package listeners;

import android.view.View;

import com.quanedor.ui.pickers.EducationLevelActivity;

/**
 * The education level picker's apply button: returns the selected level.
 */
public final class EducationApplyListener implements View.OnClickListener {
    public final EducationLevelActivity activity;

    public EducationApplyListener(EducationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity decides what is returned; the listener only forwards the click, whatever
        // view was clicked.
        activity.finishWithSelectedLevel();
    }
}
