/*
 * Drives the change-password form inside the profile editor against the test server. Each test
 * signs in, opens the editor, reaches the form through its button and submits it, then checks
 * either the success toast, the stored password and a fresh sign-in, or the rejection toast.
 */
package app.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.auth.TestServer;
import app.prefs.PrefsStore;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.main_pager.menu.EditProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J6: the change-password form, opened from the profile editor, checks the current password and
 * changes it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    /**
     * Runs once for the class, so both tests share one started server and sign in as different
     * users.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Opens the form from the profile editor's button, fills it in and sends it. */
    private static FragmentActivity submit(String email, String password, String old, String next) {
        TestServer.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
        // The editor needs a ProfileModel under "key_edit_profile"; an empty one is enough to
        // reach its change-password button.
        FragmentActivity host = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent().putExtra("key_edit_profile", new ProfileModel())).setup().get();
        TestServer.await(() -> host.findViewById(R.id.edit_info_change_pass_btn) != null);
        host.findViewById(R.id.edit_info_change_pass_btn).performClick();
        // The form appears only after the click, so the old-password field is polled for before it
        // is filled.
        TestServer.await(() -> host.findViewById(R.id.change_pass_old_et) != null);
        assertEquals(host.getString(R.string.title_change_pass),
                ((TextView) host.findViewById(R.id.title_text_view)).getText().toString());
        ((EditText) host.findViewById(R.id.change_pass_old_et)).setText(old);
        ((EditText) host.findViewById(R.id.change_pass_new_et)).setText(next);
        ((EditText) host.findViewById(R.id.change_pass_confirm_et)).setText(next);
        // The new value goes into both the new and the confirm fields, so a mismatch between them
        // never triggers.
        host.findViewById(R.id.change_pass_submit_btn).performClick();
        return host;
    }

    @Test
    public void changesThePassword() {
        FragmentActivity host = submit("dmitry@example.com", "password5", "password5", "password55");
        String done = host.getString(R.string.change_pass_done);
        // Success is only visible once the server answers, so the test waits for the done toast
        // rather than asserting at once.
        TestServer.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // The locally stored password must follow the change.
        assertTrue(new PrefsStore(host).isPassword("password55"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Signing in again with the new password shows the server accepted it.
        TestServer.login(login, "dmitry@example.com", "password55");
        host.onBackPressed();
        TestServer.await(() -> host.findViewById(R.id.edit_info_change_pass_btn) != null);
        // Going back pops the form: the editor's button returns and the old-password field is
        // gone.
        assertNull(host.findViewById(R.id.change_pass_old_et));
    }

    @Test
    public void wrongCurrentPasswordIsRejectedBeforeSending() {
        // "nope" differs from the sign-in password "password3".
        FragmentActivity host = submit("alexey@example.com", "password3", "nope", "password56");
        // Asserted right after the click without waiting, so the rejection toast must be shown
        // synchronously.
        assertEquals(host.getString(R.string.hint_error_old_pass_incorrect), ShadowToast.getTextOfLatestToast());
    }
}
