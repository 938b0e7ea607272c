/*
 * Robolectric tests of the login screen against the test server: a good login stores the session
 * and opens the main screen without the password reaching the HTTP client's log, a wrong password
 * shows the server's message and stores no token, and the terms, policy and reset buttons start
 * view intents. urlOpenedBy() waits for a button, clicks it and returns the address of the intent
 * it started.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.auth.TestServer;
import app.prefs.PrefsStore;

import com.quanedor.R;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.MainActivity;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2, J4, J5: the login form signs in and opens the documents and the password reset page. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginStoresSessionAndOpensMain() {
        LoginActivity activity = open();
        StringBuilder logged = new StringBuilder();
        // A handler on the java.util.logging logger named after OkHttpClient collects every
        // message, so any log line holding the password fails the test.
        Logger http = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        http.addHandler(handler);
        Intent next = TestServer.login(activity, "ivan@example.com", "password1");
        // Removed straight after the login, since loggers are shared across the JVM and the
        // handler would otherwise keep collecting in later tests.
        http.removeHandler(handler);
        assertFalse(logged.toString(), logged.toString().contains("password1"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A new PrefsStore over the same context reads what the login wrote.
        PrefsStore prefs = new PrefsStore(activity);
        assertEquals("1", prefs.getUserId());
        assertFalse(prefs.getToken().isEmpty());
        // only a salted hash of the password is stored
        assertFalse(prefs.getPass().contains("password1"));
        // isPassword checks a candidate against the stored hash: the right password matches, a
        // different one does not.
        assertTrue(prefs.isPassword("password1"));
        assertFalse(prefs.isPassword("password2"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity activity = open();
        // The button may not exist right after setup, so the test waits for it before filling the
        // form.
        TestServer.await(() -> activity.findViewById(R.id.login_enter_btn) != null);
        ((EditText) activity.findViewById(R.id.login_email_et)).setText("ivan@example.com");
        ((EditText) activity.findViewById(R.id.login_pass_et)).setText("wrong");
        activity.findViewById(R.id.login_enter_btn).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Неверный email или пароль", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the token as an empty string.
        assertEquals("", new PrefsStore(activity).getToken());
    }

    private static String urlOpenedBy(int button) {
        LoginActivity activity = open();
        TestServer.await(() -> activity.findViewById(button) != null);
        activity.findViewById(button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each button must launch a plain ACTION_VIEW intent, left to whatever app handles the
        // address.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    @Test
    public void termsAndPolicyOpenTheDocuments() {
        assertEquals("https://portal.example/docs/rules.pdf", urlOpenedBy(R.id.login_terms_btn));
        assertEquals("https://portal.example/docs/plicy.pdf", urlOpenedBy(R.id.login_politics_btn));
    }

    @Test
    public void forgotPasswordOpensTheResetPage() {
        assertEquals("https://portal.example/auth/change-password", urlOpenedBy(R.id.login_forgot_btn));
    }
}
