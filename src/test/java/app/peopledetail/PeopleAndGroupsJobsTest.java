package app.peopledetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedor.ui.main.main_pager.peoples.GroupsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


import app.binding.FriendsBinding;
import app.people.FriendsTabAdapter;
import backend.BackendServer;
import ui.contract.ProfileFilter;

/**
 * Jobs of issues 11 and 13 against the replacement server, signed in as Ivan (user 1 of the seed):
 * the People tab (J17), a person's groups (J28) and a group's members (J37).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndGroupsJobsTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = app.auth.TestServer.start();
        app.auth.TestServer.signInAsIvan();
    }


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** J17: the People tab's "all" page lists the five people of the seed. */
    @Test
    public void peopleTabListsEveryone() throws Exception {
        FriendsFragment fragment = new FriendsFragment();
        host(fragment);
        settle();
        FriendsTabAdapter tabs = (FriendsTabAdapter) ((FriendsBinding) fragment.binding).pager.getAdapter();
        assertEquals(5, tabs.getProfilesByFilter().get(ProfileFilter.ALL).getProfileItems().size());
    }

    /** J28: Ivan's groups list shows his three groups. */
    @Test
    public void personsGroupsAreListed() throws Exception {
        GroupsListActivity activity = Robolectric.buildActivity(GroupsListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        settle();
        RecyclerView list = activity.findViewById(com.quanedor.R.id.user_groups_rv);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** J37: the members list of group 1 shows its three members. */
    @Test
    public void groupMembersAreListed() throws Exception {
        GroupMembersFragment fragment = new GroupMembersFragment();
        Bundle args = new Bundle();
        args.putString("groupId", "1");
        args.putString("requestKey", "fragmentToGroup");
        fragment.setArguments(args);
        host(fragment);
        settle();
        RecyclerView list = fragment.requireView().findViewById(com.quanedor.R.id.friend_list_rv);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
