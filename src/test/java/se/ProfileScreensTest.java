/*
 * Runs the profile screens on Robolectric against the backend, which each test starts and signs
 * into as Ivan. host places a fragment in a bare FragmentActivity, and menu then waits until the
 * menu shows "Петров Иван", which later steps rely on. Checks go both ways. TestServer.get reads
 * the server's JSON to confirm uploads, edits and deletions, and the views are polled until the
 * change shows in the UI. For the avatar, the URL is read out of Glide's request by reflection.
 */
package se;

import app.auth.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.education.add.EditEducationFragment;
import app.education.add.ProfileMenuFragment;

import backend.BackendServer;

import com.google.gson.JsonParser;
import com.quanedor.App;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.ui.main.main_pager.menu.EditProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.profile.AppComponent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J38–J41, J43: the menu, the avatar, the profile editor and the education list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProfileScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
    }



    private <T extends Fragment> ActivityController<FragmentActivity> host(T fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow runs the transaction at once, so the fragment's view exists by the time host
        // returns and callers can look up its views.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The menu, once it shows my profile. */
    private ActivityController<FragmentActivity> menu(ProfileMenuFragment fragment) {
        ActivityController<FragmentActivity> host = host(fragment);
        TextView name = host.get().findViewById(R.id.menu_name_tv);
        // Waits for the loaded profile. The shown text is the last name followed by the first
        // name.
        TestServer.await(() -> "Петров Иван".equals(name.getText().toString()));
        return host;
    }

    /** The URL the menu's avatar was last given to load (Glide keeps its request on the view). */
    private static Object avatarUrl(FragmentActivity menu) {
        // Glide keeps its request in this tag on the target view. The request's private model
        // field holds what was passed to load, so it can be compared with photoUrl. A missing
        // field becomes an AssertionError.
        Object request = menu.findViewById(R.id.menu_title_iv).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void menuShowsMyProfile() throws Exception { // J38
        FragmentActivity activity = menu(new ProfileMenuFragment()).get();
        assertEquals("Петров Иван", ((TextView) activity.findViewById(R.id.menu_name_tv)).getText().toString());
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception { // J39
        ProfileMenuFragment fragment = new ProfileMenuFragment();
        FragmentActivity menu = menu(fragment).get();
        // The JSON from before the upload is kept, so the wait below ends as soon as user/me
        // changes at all.
        String before = TestServer.get("user/me");
        java.io.File png = java.io.File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(png.toPath(), new byte[] {(byte) 0x89, 0x50, 0x4E, 0x47});
        ((app.profile.menu.ProfileMenuActions) fragment.getPresenter()).onMediaResult(png.getPath());
        TestServer.await(() -> !before.equals(TestServer.get("user/me")));
        assertFalse(before.equals(TestServer.get("user/me")));
        String photoUrl = JsonParser.parseString(TestServer.get("user/me")).getAsJsonObject().get("photoUrl").getAsString();
        // The avatar is checked only by this wait, which ends when Glide's model equals the new
        // photoUrl. No assert follows it.
        TestServer.await(() -> photoUrl.equals(avatarUrl(menu)));
    }

    @Test
    public void savedInfoReachesTheServerAndTheMenu() throws Exception { // J40
        ActivityController<FragmentActivity> menu = menu(new ProfileMenuFragment());
        menu.get().findViewById(R.id.menu_edit_btn).performClick();
        Intent edit = TestServer.awaitStarted(menu.get());
        // The menu is paused while the editor runs and resumed after saving. The last wait then
        // expects the menu to show the new first name.
        menu.pause();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        EditText firstName = activity.findViewById(R.id.edit_info_first_name_et);
        TestServer.await(() -> "Иван".equals(firstName.getText().toString()));
        assertEquals("Иван", firstName.getText().toString());
        firstName.setText("Иоанн");
        ((EditText) activity.findViewById(R.id.edit_info_middle_name_et)).setText("Петрович");
        ((Button) activity.findViewById(R.id.edit_info_save_btn)).performClick();
        // The server is read only once the editor reports isFinishing after the save click.
        TestServer.await(activity::isFinishing);
        assertTrue(TestServer.get("user/me").contains("Иоанн"));
        // The middle name field is stored on the server under fatherName.
        assertEquals("Петрович", JsonParser.parseString(TestServer.get("user/me")).getAsJsonObject().get("fatherName").getAsString());
        menu.resume();
        TextView name = menu.get().findViewById(R.id.menu_name_tv);
        TestServer.await(() -> "Петров Иоанн".equals(name.getText().toString()));
    }

    @Test
    public void educationListShowsAndDeletesEntries() throws Exception { // J41, J43
        EditEducationFragment fragment = new EditEducationFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The fragment takes a serialized ProfileModel under "profile", built with the app's own
        // Gson, with only its id "1" set.
        args.putSerializable("profile", AppComponent.Holder.instance.getGson().fromJson("{\"id\":\"1\"}", ProfileModel.class));
        fragment.setArguments(args);
        host(fragment);
        RecyclerView list = TestServer.find(fragment.requireView(), RecyclerView.class);
        // User 1 is expected to start with two education entries.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView has view holders only after layout, so it is measured and laid out by
        // hand, 1000 by 2000 pixels, before the row at position 0 is fetched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_edu_delete_btn).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The deleted first row is expected to be the МГУ entry.
        assertFalse(TestServer.get("users/1/educations").contains("МГУ"));
    }
}
