/*
 * Signs in through the login screen and opens the main screen's menu tab. One test taps exit; the
 * other taps delete and confirms the dialog. Both paths must start the login screen and leave the
 * stored token empty.
 */
package app.education.add;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import app.auth.TestServer;
import app.prefs.PrefsStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quanedor.R;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J7, J8: the menu tab ends the session or deletes the account, and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuFragmentTest {
    /**
     * The server is started before every test, not once per class.
     */
    @Before
    public void server() {
        TestServer.start();
    }

    private static MainActivity menuOf(String email, String password) {
        TestServer.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_menu);
        // The exit button may not exist right after the tab switch, so it is polled for before
        // use.
        TestServer.await(() -> main.findViewById(R.id.menu_exit_btn) != null);
        return main;
    }

    private static void assertSignedOut(MainActivity main) {
        Intent next = TestServer.awaitStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // An empty stored token means the session was cleared.
        assertEquals("", new PrefsStore(main).getToken());
    }

    @Test
    public void logoutOpensLogin() {
        MainActivity main = menuOf("alexey@example.com", "password3");
        main.findViewById(R.id.menu_exit_btn).performClick();
        assertSignedOut(main);
    }

    @Test
    public void deleteAccountAfterConfirmationOpensLogin() {
        MainActivity main = menuOf("olga@example.com", "password4");
        main.findViewById(R.id.menu_delete_btn).performClick();
        // Deletion goes through a confirmation dialog, which is taken as the latest dialog shown;
        // its OK button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertSignedOut(main);
    }
}
