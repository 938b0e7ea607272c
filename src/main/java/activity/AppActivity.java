package activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain activity base for screens without a presenter; its navigator takes the screen's own back
 * button.
 */
public class AppActivity extends AppCompatActivity {

    /**
     * One navigator per activity; goBack finishes this outer activity.
     */
    public final Navigator navigator = new Navigator();

    /** Leaves the screen the way its back button means: the activity is finished. */
    public final class Navigator {

        public void goBack() {
            finish();
        }
    }
}
