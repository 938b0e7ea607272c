package app.peopledetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.ui.main.main_pager.chats.ChatActivity;
import com.quanedor.ui.main.main_pager.peoples.PeoplesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.auth.TestServer;
import app.binding.FriendsBinding;
import app.people.ComplaintClickListener;
import app.people.FriendsTabAdapter;
import app.profile.AppComponent;
import backend.BackendServer;
import ui.contract.ProfileFilter;
import ui.contract.ProfileTabState;

/**
 * Jobs J18–J27 and J29 of issue 11 against the replacement server, signed in as Ivan (user 1):
 * Ivan is friends with Мария (2) and Дмитрий (5), Алексей (3) asked him (bid 1), he asked Ольга (4)
 * (bid 2). Each starts where a user does: the People tab, its rows, a person's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    private BackendServer server;
    private FriendsFragment tab;
    private FragmentActivity host;
    /** The intent the People tab started the profile with. */
    private Intent profileIntent;

    @Before
    public void signIn() throws Exception {
        // Runs before every job; the jobs that change relations rely on starting from those in the
        // class comment.
        server = TestServer.start();
        TestServer.signInAsIvan();
    }

    // ---------------------------------------------------------------- the People tab

    /** J18: the "my" page lists Ivan's two friends. */
    @Test
    public void myTabListsFriends() {
        openPeopleTab();
        // The lists fill only when the server answers, so counts are awaited, not read at once.
        TestServer.await(() -> items(ProfileFilter.MY).size() == 2);
        assertEquals(List.of("Смирнова", "Соколов"), lastNames(ProfileFilter.MY));
    }

    /** J19: the bids page opens on the incoming requests: Алексей, with apply and decline. */
    @Test
    public void incomingRequestsListed() {
        openPeopleTab();
        View row = row(ProfileFilter.BID, "Кузнецов");
        assertTrue(item(ProfileFilter.BID, "Кузнецов").isIncoming());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_people_apply_btn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_people_decline_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_people_cancel_btn).getVisibility());
    }

    /** J20: the "outgoing" option lists Ольга, whom Ivan asked, with a cancel button. */
    @Test
    public void outgoingRequestsListed() {
        openPeopleTab();
        showOutgoing();
        View row = row(ProfileFilter.BID, "Иванова");
        assertEquals(1, items(ProfileFilter.BID).size());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_people_cancel_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_people_apply_btn).getVisibility());
    }

    /** J21: approving Алексей's request makes him a friend: in "my", APPROVE in "all", out of bids. */
    @Test
    public void approveRequest() throws Exception {
        openPeopleTab();
        row(ProfileFilter.BID, "Кузнецов").findViewById(R.id.item_people_apply_btn).performClick();
        // The bids page reloads after the approval; "my" is checked only once that reload has
        // emptied it.
        TestServer.await(() -> items(ProfileFilter.BID).isEmpty());
        assertTrue(lastNames(ProfileFilter.MY).contains("Кузнецов"));
        assertEquals(FriendStatus.APPROVE, item(ProfileFilter.ALL, "Кузнецов").getFriendStatus());
        assertTrue(TestServer.get("/user/friends").contains("alexey@example.com"));
    }

    /** J22: declining Алексей's request marks him REJECT and the reloaded bids are empty. */
    @Test
    public void declineRequest() throws Exception {
        openPeopleTab();
        row(ProfileFilter.BID, "Кузнецов").findViewById(R.id.item_people_decline_btn).performClick();
        // The status change and the bids reload can arrive separately, so each gets its own wait.
        TestServer.await(() -> item(ProfileFilter.ALL, "Кузнецов").getFriendStatus() == FriendStatus.REJECT);
        TestServer.await(() -> items(ProfileFilter.BID).isEmpty());
        assertEquals("[]", TestServer.get("/users/1/friend-proposals/incoming"));
        assertFalse(TestServer.get("/user/friends").contains("alexey@example.com"));
    }

    /** J23: cancelling the request to Ольга removes its row and marks her REJECT. */
    @Test
    public void cancelRequest() throws Exception {
        openPeopleTab();
        showOutgoing();
        row(ProfileFilter.BID, "Иванова").findViewById(R.id.item_people_cancel_btn).performClick();
        TestServer.await(() -> items(ProfileFilter.BID).isEmpty());
        assertEquals(FriendStatus.REJECT, item(ProfileFilter.ALL, "Иванова").getFriendStatus());
        assertEquals("[]", TestServer.get("/users/1/friend-proposals/outgoing"));
    }

    /** J24: the add icon on a stranger's row sends a request: pending, and it is an outgoing bid. */
    @Test
    public void addFriendFromRow() throws Exception {
        // Removing Дмитрий (5) first makes him a stranger, so his row shows the add icon.
        call("DELETE", "/user/friend/remove/5");
        openPeopleTab();
        row(ProfileFilter.ALL, "Соколов").findViewById(R.id.item_people_action_ib).performClick();
        TestServer.await(() -> item(ProfileFilter.ALL, "Соколов").getFriendStatus() == FriendStatus.CREATED);
        assertTrue(TestServer.get("/users/1/friend-proposals/outgoing").contains("dmitry@example.com"));
    }

    /** J25: the remove icon on a friend's row: he leaves "my" and shows the add icon in "all". */
    @Test
    public void removeFriendFromRow() throws Exception {
        openPeopleTab();
        TestServer.await(() -> items(ProfileFilter.MY).size() == 2);
        row(ProfileFilter.MY, "Соколов").findViewById(R.id.item_people_action_ib).performClick();
        TestServer.await(() -> items(ProfileFilter.MY).size() == 1);
        assertEquals(FriendStatus.UNKNOWN, item(ProfileFilter.ALL, "Соколов").getFriendStatus());
        assertFalse(TestServer.get("/user/friends").contains("dmitry@example.com"));
    }

    /** J29: a row's complaint button, then a reason: POST /complaint and "complaint sent". */
    @Test
    public void reportPerson() {
        openPeopleTab();
        row(ProfileFilter.ALL, "Кузнецов").findViewById(R.id.item_people_complaint).performClick();
        // The reasons come up in a popup; the first of its rows, position 0, is chosen.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView reasons = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.performItemClick(null, 0, 0);
        TestServer.await(() -> "Жалоба отправлена".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, AppComponent.Holder.instance.getSettings().getComplaintReasons().size());
    }

    // ---------------------------------------------------------------- a person's profile

    /** J26: tapping Мария opens her profile: name, counters, about, remove and chat; chat opens. */
    @Test
    public void personProfile() {
        PeoplesDetailActivity profile = openProfile("Смирнова");
        // The profile loads after the activity is set up; both the friends count and the about
        // text must have arrived.
        TestServer.await(() -> text(profile, R.id.people_detail_friends_hint).contains("2")
                && "Фотограф, пишу о Петербурге.".equals(text(profile, R.id.people_detail_content_tv)));
        assertEquals("Смирнова Мария", text(profile, R.id.people_detail_name_tv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.people_detail_remove_btn).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.people_detail_add_btn).getVisibility());
        // The button does nothing until the chat id has come (GET /chat/by-opponent/2).
        TestServer.await(() -> profile.findViewById(R.id.people_detail_chat_btn).performClick()
                && shadowOf(profile).peekNextStartedActivity() != null);
        // This consumes the intent that the wait above only peeked at.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** J26: the VK button of a profile with a VK link opens it in the browser. */
    @Test
    public void profileVkLinkOpensBrowser() {
        PeoplesDetailActivity profile = openProfile("Петров");
        TestServer.await(() -> profile.findViewById(R.id.vk_ib).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.vk_ib).performClick();
        Intent browser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://vk.com/id1"), browser.getData());
    }

    /** J25 from a profile: removing Мария there, then back: she leaves the People tab's "my". */
    @Test
    public void removeFriendFromProfile() throws Exception {
        PeoplesDetailActivity profile = openProfile("Смирнова");
        profile.findViewById(R.id.people_detail_remove_btn).performClick();
        TestServer.await(() -> profile.findViewById(R.id.people_detail_add_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.people_detail_remove_btn).getVisibility());
        assertEquals("Смирнова Мария удалён(а) из друзей", ShadowToast.getTextOfLatestToast());
        profile.onBackPressed();
        // The result maps the person's ID to false after a removal; adding gives true, as in
        // addFriendFromProfile.
        assertEquals(Map.of("2", false), shadowOf(profile).getResultIntent().getSerializableExtra("action"));
        // Handing the profile's result back to the host stands in for returning to the People tab,
        // which then reloads "my".
        shadowOf(host).receiveResult(profileIntent, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        TestServer.await(() -> items(ProfileFilter.MY).size() == 1);
    }

    /** J24 from a profile: adding Дмитрий there sends the request; his add button hides. */
    @Test
    public void addFriendFromProfile() throws Exception {
        call("DELETE", "/user/friend/remove/5");
        PeoplesDetailActivity profile = openProfile("Соколов");
        profile.findViewById(R.id.people_detail_add_btn).performClick();
        TestServer.await(() -> profile.findViewById(R.id.people_detail_add_btn).getVisibility() == View.GONE);
        assertEquals("Соколов Дмитрий добавлен(а) в друзья", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.get("/users/1/friend-proposals/outgoing").contains("dmitry@example.com"));
        profile.onBackPressed();
        assertEquals(Map.of("5", true), shadowOf(profile).getResultIntent().getSerializableExtra("action"));
    }

    /** J27: the profile's friends button lists Мария's friends, Ivan and Алексей; tapping one opens his profile. */
    @Test
    public void personsFriendsListed() {
        PeoplesDetailActivity profile = openProfile("Смирнова");
        profile.findViewById(R.id.people_detail_friends_btn).performClick();
        TestServer.await(() -> {
            RecyclerView list = profile.findViewById(R.id.friend_list_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        assertEquals("Друзья", text(profile, R.id.friend_list_tv));
        RecyclerView list = profile.findViewById(R.id.friend_list_rv);
        TestServer.await(() -> {
            // Row 0 is Ivan and row 1 Алексей; the click is retried until that row is laid out.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            return row != null && row.itemView.performClick();
        });
        TestServer.await(() -> "Кузнецов Алексей".equals(text(profile, R.id.people_detail_name_tv)));
    }

    /** J27: on Алексей's friends list, removing Мария and adding Дмитрий take out just their rows; the rest keep their people. */
    @Test
    public void personsFriendsAddAndRemove() throws Exception {
        // Дмитрий becomes a stranger to Ivan, so on Алексей's list his icon adds rather than
        // removes.
        call("DELETE", "/user/friend/remove/5");
        // Алексей and Дмитрий each add the other, which puts Дмитрий among Алексей's friends.
        TestServer.request(token("alexey@example.com", "password3"), "POST", "user/friend/add/5", null);
        TestServer.request(token("dmitry@example.com", "password5"), "POST", "user/friend/add/3", null);
        PeoplesDetailActivity profile = openProfile("Кузнецов");
        profile.findViewById(R.id.people_detail_friends_btn).performClick();
        assertEquals(List.of("Смирнова Мария", "Иванова Ольга", "Соколов Дмитрий"), friendRows(profile, 3));
        // Row 0, Мария, is Ivan's friend, so the icon removes her and her row goes.
        friendRow(profile, 0).findViewById(R.id.item_people_action_ib).performClick();
        assertEquals(List.of("Иванова Ольга", "Соколов Дмитрий"), friendRows(profile, 2));
        // After that removal Дмитрий is row 1; adding him takes his row out too.
        friendRow(profile, 1).findViewById(R.id.item_people_action_ib).performClick();
        assertEquals(List.of("Иванова Ольга"), friendRows(profile, 1));
        View complaint = friendRow(profile, 0).findViewById(R.id.item_people_complaint);
        // The remaining row's complaint listener must hold Ольга (ID 4), not a person whose row
        // was taken out.
        assertEquals("4", ((ComplaintClickListener) shadowOf(complaint).getOnClickListener()).profile.getID());
    }

    /** J27: on a long friends list scrolled through and back, Ольга's pending row, reused from a stranger's, sends no request. */
    @Test
    public void pendingRowReusedFromAStrangersSendsNothing() throws Exception {
        String alexey = token("alexey@example.com", "password3");
        // Fifteen guests, each friends with Алексей both ways: with Мария and Ольга that gives the
        // 17 rows awaited below.
        for (int i = 0; i < 15; i++) {
            String guest = register(i);
            TestServer.request(token("guest" + i + "@example.com", "secret1"), "POST", "user/friend/add/3", null);
            TestServer.request(alexey, "POST", "user/friend/add/" + guest, null);
        }
        PeoplesDetailActivity profile = openProfile("Кузнецов");
        profile.findViewById(R.id.people_detail_friends_btn).performClick();
        assertEquals("Иванова Ольга", friendRows(profile, 17).get(1));
        RecyclerView list = profile.findViewById(R.id.friend_list_rv);
        // Scrolling down and back up rebinds row 1 from a view that last showed a stranger.
        TestServer.scroll(list, 100);
        TestServer.scroll(list, -100);
        // Taken before the tap, so any request the tap sends would show as a difference.
        String outgoing = TestServer.get("/users/1/friend-proposals/outgoing");
        // Ольга's request from Ivan is pending, so this tap must send nothing.
        friendRow(profile, 1).findViewById(R.id.item_people_action_ib).performClick();
        // A full second gives a request, if one were sent, time to reach the server.
        long end = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        assertEquals(outgoing, TestServer.get("/users/1/friend-proposals/outgoing"));
    }

    // ---------------------------------------------------------------- rules

    /** The action icon per relation in "all": remove for friends, hourglass for requests, none for me. */
    @Test
    public void friendStatusIconPerRelation() throws Exception {
        call("DELETE", "/user/friend/remove/5");
        openPeopleTab();
        // Мария is a friend, Алексей asked Ivan and Ivan asked Ольга, and Дмитрий was just removed
        // above.
        assertEquals(R.drawable.ic_remove_from_friend, icon(row(ProfileFilter.ALL, "Смирнова")));
        assertEquals(R.drawable.ic_icon_hourglass, icon(row(ProfileFilter.ALL, "Кузнецов")));
        assertEquals(R.drawable.ic_icon_hourglass, icon(row(ProfileFilter.ALL, "Иванова")));
        assertEquals(R.drawable.ic_add_to_friend, icon(row(ProfileFilter.ALL, "Соколов")));
        // Петров's row is Ivan's own and has no action icon.
        assertEquals(View.GONE, row(ProfileFilter.ALL, "Петров").findViewById(R.id.item_people_action_ib).getVisibility());
    }

    /** Paging: a row five from the end of "all" loads the next page from the loaded count. */
    @Test
    public void allTabPagesFromLoadedCount() throws Exception {
        // With the five people from the start that makes 30 on the server; the first page holds
        // 25.
        for (int i = 0; i < 25; i++) register(i);
        openPeopleTab();
        assertEquals(25, items(ProfileFilter.ALL).size());
        // Laying out Гость15's row, five from the end of the 25, asks for the next page.
        row(ProfileFilter.ALL, "Гость15");
        TestServer.await(() -> items(ProfileFilter.ALL).size() == 30);
        // 30 distinct IDs show the second page began at 25, the loaded count, with no row
        // repeated.
        assertEquals(30, items(ProfileFilter.ALL).stream().map(ProfileData::getID).distinct().count());
    }


    /** The pager making its pages anew (their views made again) still shows each tab's people. */
    @Test
    public void pagesMadeAnewShowTheirPeople() {
        openPeopleTab();
        androidx.viewpager2.widget.ViewPager2 pager = ((FriendsBinding) tab.binding).pager;
        FriendsTabAdapter pages = (FriendsTabAdapter) pager.getAdapter();
        // Taking the adapter away and setting it again makes the pager build its pages and their
        // views anew.
        pager.setAdapter(null);
        pager.setAdapter(pages);
        row(ProfileFilter.ALL, "Кузнецов");
        row(ProfileFilter.BID, "Кузнецов");
    }

    // ---------------------------------------------------------------- helpers

    private void openPeopleTab() {
        tab = new FriendsFragment();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before the wait below reads its pager.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestServer.await(() -> !items(ProfileFilter.ALL).isEmpty());
    }

    /** Opens the People tab, taps the person's row in "all" and starts the profile it asks for. */
    private PeoplesDetailActivity openProfile(String lastName) {
        openPeopleTab();
        row(ProfileFilter.ALL, lastName).performClick();
        // Robolectric only records the started intent, so the profile is built from it below.
        profileIntent = TestServer.awaitStarted(host);
        assertEquals(PeoplesDetailActivity.class.getName(), profileIntent.getComponent().getClassName());
        PeoplesDetailActivity profile = Robolectric.buildActivity(PeoplesDetailActivity.class, profileIntent).setup().get();
        TestServer.await(() -> profile.findViewById(R.id.people_detail_name_tv) != null);
        return profile;
    }

    private void showOutgoing() {
        TestServer.await(() -> !items(ProfileFilter.BID).isEmpty());
        // Every page inflates a selector; the bids page's is the one set up with its options.
        for (View v : descendants(tab.requireView())) {
            // Every button labelled "Исходящие" is clicked.
            if (v instanceof Button && "Исходящие".contentEquals(((Button) v).getText())) v.performClick();
        }
        // The bids page has switched once its first entry is an outgoing request.
        TestServer.await(() -> !items(ProfileFilter.BID).isEmpty() && !items(ProfileFilter.BID).get(0).isIncoming());
    }

    private List<ProfileData> items(ProfileFilter filter) {
        ProfileTabState state = ((FriendsTabAdapter) ((FriendsBinding) tab.binding).pager.getAdapter()).getProfilesByFilter().get(filter);
        // A filter whose state is not there yet counts as an empty list.
        return state == null ? List.of() : state.getProfileItems();
    }

    private ProfileData item(ProfileFilter filter, String lastName) {
        for (ProfileData p : items(filter)) if (p.getLastName().equals(lastName)) return p;
        // A missing person fails the test here rather than returning null.
        throw new AssertionError(lastName + " not in " + filter);
    }

    private List<String> lastNames(ProfileFilter filter) {
        List<String> names = new ArrayList<>();
        for (ProfileData p : items(filter)) names.add(p.getLastName());
        return names;
    }

    /** The row view of the person in the page's list, once it is laid out. */
    private View row(ProfileFilter filter, String lastName) {
        // A one-element array, since the lambda cannot assign a local.
        View[] row = new View[1];
        TestServer.await(() -> {
            int position = lastNames(filter).indexOf(lastName);
            // The person is not loaded yet; keep waiting.
            if (position < 0) return false;
            ProfileTabState state = ((FriendsTabAdapter) ((FriendsBinding) tab.binding).pager.getAdapter()).getProfilesByFilter().get(filter);
            // A filter's state is the adapter of its page's RecyclerView, so the list is found by
            // comparing adapters across the window.
            for (View v : descendants(host.getWindow().getDecorView())) {
                if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == state) {
                    ((RecyclerView) v).scrollToPosition(position);
                    RecyclerView.ViewHolder holder = ((RecyclerView) v).findViewHolderForAdapterPosition(position);
                    if (holder != null) row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The names on the rows of the profile's friends list, once it has count rows; each row scrolled to. */
    private static List<String> friendRows(Activity profile, int count) {
        // The rows are read only once the adapter has exactly count items.
        TestServer.await(() -> {
            RecyclerView list = profile.findViewById(R.id.friend_list_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        List<String> names = new ArrayList<>();
        // Each row is scrolled to first; a row off the screen has no holder to read.
        for (int i = 0; i < count; i++) names.add(((TextView) friendRow(profile, i).findViewById(R.id.item_people_name_tv)).getText().toString());
        return names;
    }

    private static View friendRow(Activity profile, int position) {
        RecyclerView list = profile.findViewById(R.id.friend_list_rv);
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View row) {
        // The resource the icon's drawable came from, compared with R.drawable ids.
        return shadowOf(((android.widget.ImageButton) row.findViewById(R.id.item_people_action_ib)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A view not there yet reads as "", so waits can poll before the layout has it.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Breadth-first over the tree, the root included; the list grows as it is walked.
     */
    private static List<View> descendants(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int c = 0; c < group.getChildCount(); c++) all.add(group.getChildAt(c));
            }
        }
        return all;
    }

    /** Registers one more person, "Гость" + n, through the server's public sign-up; his ID. */
    private String register(int n) throws Exception {
        StringBuilder body = new StringBuilder();
        String[][] fields = {{"email", "guest" + n + "@example.com"}, {"firstName", "Гость"}, {"lastName", "Гость" + n},
                {"password", "secret1"}, {"passwordConfirmation", "secret1"}};
        for (String[] f : fields) {
            // One form-data part per field, between boundaries "b", as the Content-Type below
            // declares.
            body.append("--b\r\nContent-Disposition: form-data; name=\"").append(f[0]).append("\"\r\n\r\n").append(f[1]).append("\r\n");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        // "--b--" closes the multipart body.
        c.getOutputStream().write(body.append("--b--\r\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        // The new person's ID is read from the "user" object of the reply.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("user").get("ID").getAsString();
    }

    /** Signs a person in on the server; the token, to set up a relation as them. */
    private static String token(String email, String password) {
        // Logging in needs no token; the reply's "token" is what the later requests carry.
        return JsonParser.parseString(TestServer.request(null, "POST", "login", "{\"credential\":\"" + email
                + "\",\"password\":\"" + password + "\"}")).getAsJsonObject().get("token").getAsString();
    }

    /** A call of the server as Ivan, to set up a relation before a job starts. */
    private void call(String method, String path) throws Exception {
        // The leading slash is dropped because server.url() is joined without one, as in register.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        // Ivan's own token, from the app's settings.
        c.setRequestProperty("Authorization", "Bearer " + AppComponent.Holder.instance.getSettings().getToken());
        assertEquals(200, c.getResponseCode());
    }
}
