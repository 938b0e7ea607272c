/*
 * Runs the registration path end to end on Robolectric. fill opens LoginActivity, switches to the
 * registration form, enters a fixed set of field values plus the given email and repeated
 * password, picks the male radio button, presses submit and returns the activity. One test expects
 * matching passwords to start MainActivity and to leave a token and the email in PrefsStore. The
 * other expects a mismatch to stop at a toast, with no token saved.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import app.auth.TestServer;
import app.prefs.PrefsStore;

import com.quanedor.R;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3: the registration form, opened from the login form, makes an account and signs it in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {
    /**
     * Runs once for the whole class, so both tests register against the same server, each with a
     * different email.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static LoginActivity fill(String email, String repeatPass) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The registration button and then the submit button are clicked only after
        // TestServer.await reports that findViewById finds them.
        TestServer.await(() -> activity.findViewById(R.id.login_registration_btn) != null);
        activity.findViewById(R.id.login_registration_btn).performClick();
        TestServer.await(() -> activity.findViewById(R.id.reg_submit_btn) != null);
        int[] ids = {R.id.reg_last_name_et, R.id.reg_first_name_et, R.id.reg_email_et, R.id.reg_phone_et,
                R.id.reg_pass_et, R.id.reg_repeat_pass_et, R.id.reg_country_et, R.id.reg_city_et,
                R.id.reg_home_country_et, R.id.reg_home_city_et};
        // texts pairs with ids by index. The password is always "secret1" and repeatPass goes to
        // the repeat field, so fill(email, "secret2") gives a mismatch.
        String[] texts = {"Новиков", "Пётр", email, "+79990000000", "secret1", repeatPass, "Россия", "Москва",
                "Россия", "Тула"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        ((RadioButton) activity.findViewById(R.id.reg_male_rb)).setChecked(true);
        activity.findViewById(R.id.reg_submit_btn).performClick();
        return activity;
    }

    @Test
    public void registrationSignsTheNewAccountIn() {
        LoginActivity activity = fill("petr@example.com", "secret1");
        Intent next = TestServer.awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PrefsStore prefs = new PrefsStore(activity);
        assertFalse(prefs.getToken().isEmpty());
        assertEquals("petr@example.com", prefs.getEmail());
    }

    @Test
    public void differentPasswordsAreRejectedBeforeSending() {
        LoginActivity activity = fill("petr2@example.com", "secret2");
        // Checked straight after fill with no wait, so the mismatch toast has to come from the
        // submit click itself.
        assertEquals(activity.getString(R.string.hint_error_incorrect_password), ShadowToast.getTextOfLatestToast());
        assertEquals("", new PrefsStore(activity).getToken());
    }
}
