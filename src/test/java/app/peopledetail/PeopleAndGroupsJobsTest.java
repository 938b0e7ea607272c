package app.peopledetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedor.domain.data.entity.main.City;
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
 * the People tab (J17) and a person's groups (J28).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndGroupsJobsTest {

    /**
     * Kept for the tests that add data to this server through ExtraData before they open a screen.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = app.auth.TestServer.start();
        app.auth.TestServer.signInAsIvan();
    }


    /**
     * commitNow runs the transaction at once, so the fragment has created its view before the test
     * reads its binding.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** J17: the People tab's "all" page lists the five people of the seed; the city picker's Москва gives two, a search then one. */
    @Test
    public void peopleTabListsEveryoneByCityAndSearch() throws Exception {
        FriendsFragment fragment = new FriendsFragment();
        FragmentActivity activity = host(fragment);
        FriendsBinding binding = (FriendsBinding) fragment.binding;
        FriendsTabAdapter tabs = (FriendsTabAdapter) binding.pager.getAdapter();
        // The ALL page has no entry until its first answer arrives, so the null check comes before
        // the size check.
        app.auth.TestServer.await(() -> tabs.getProfilesByFilter().get(ProfileFilter.ALL) != null
                && tabs.getProfilesByFilter().get(ProfileFilter.ALL).getProfileItems().size() == 5);
        binding.cityButton.performClick();
        // The picker is never run: its request is answered directly with a City under "country",
        // as the picker would return it.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("country", new City("1", "Москва", null, null)));
        app.auth.TestServer.await(() -> tabs.getProfilesByFilter().get(ProfileFilter.ALL).getProfileItems().size() == 2);
        // Typed with Москва still chosen, so the one match is among that city's two people.
        binding.searchField.setText("Дмитрий");
        app.auth.TestServer.await(() -> tabs.getProfilesByFilter().get(ProfileFilter.ALL).getProfileItems().size() == 1);
        // The city label keeps the chosen name after the search.
        assertEquals("Москва", binding.cityView.getText().toString());
    }

    /** J28: Ivan's groups list shows his three groups. */
    @Test
    public void personsGroupsAreListed() throws Exception {
        GroupsListActivity activity = Robolectric.buildActivity(GroupsListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = activity.findViewById(com.quanedor.R.id.user_groups_rv);
        app.auth.TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    /** J28: on a long groups list scrolled through and back, the first group's row, reused from a group without a teaser, shows its teaser. */
    @Test
    public void teaserShowsOnReusedRows() throws Exception {
        // Twelve extra groups plus Ivan's three from the seed make the fifteen awaited below,
        // enough that rows scroll off and are reused.
        backend.ExtraData.groups(server, 12);
        GroupsListActivity activity = Robolectric.buildActivity(GroupsListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = activity.findViewById(com.quanedor.R.id.user_groups_rv);
        app.auth.TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        // Going out and back makes row 0 bind again, on a holder that may have shown a group with
        // an empty teaser.
        app.auth.TestServer.scroll(list, 100);
        app.auth.TestServer.scroll(list, -100);
        // Row 0 has no holder until the list lays it out again after the scroll back.
        app.auth.TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        android.view.View teaser = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.quanedor.R.id.item_groups_content_tv);
        assertEquals(android.view.View.VISIBLE, teaser.getVisibility());
    }
}
