package app.changepassword;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.auth.TestServer;
import app.prefs.PrefsStore;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6: the change-password form checks the current password and changes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static FragmentActivity submit(String email, String password, String old, String next) {
        TestServer.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChangePasswordFragment.newInstance(new ProfileModel())).commitNow();
        ((EditText) host.findViewById(R.id.change_pass_old_et)).setText(old);
        ((EditText) host.findViewById(R.id.change_pass_new_et)).setText(next);
        ((EditText) host.findViewById(R.id.change_pass_confirm_et)).setText(next);
        host.findViewById(R.id.change_pass_submit_btn).performClick();
        return host;
    }

    @Test
    public void changesThePassword() {
        FragmentActivity host = submit("dmitry@example.com", "password5", "password5", "password55");
        String done = host.getString(R.string.change_pass_done);
        TestServer.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("password55", new PrefsStore(host).getPass());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.login(login, "dmitry@example.com", "password55");
    }

    @Test
    public void wrongCurrentPasswordIsRejectedBeforeSending() {
        FragmentActivity host = submit("alexey@example.com", "password3", "nope", "password56");
        assertEquals(host.getString(R.string.hint_error_old_pass_incorrect), ShadowToast.getTextOfLatestToast());
    }
}
