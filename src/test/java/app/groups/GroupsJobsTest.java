package app.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedor.App;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.groups.Groups;
import com.quanedor.ui.main.MainActivity;
import com.quanedor.ui.main.main_pager.groups.GroupDetailActivity;
import com.quanedor.ui.main.main_pager.peoples.GroupsListActivity;
import com.quanedor.ui.pickers.CityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import app.auth.TestServer;
import app.binding.FragmentGroupsBinding;
import app.binding.MainNavBinding;
import app.groupdetail.GroupDetailFragment;
import app.peopledetail.GroupMembersFragment;
import app.people.GroupsTabsAdapter;
import backend.BackendServer;
import backend.ExtraData;
import ui.contract.GroupsFilter;

/** J33–J37 from the main screen's Groups tab, signed in as Ivan (user 1 of the seed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupsJobsTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
    }

    /** Opens the main screen, taps the Groups tab and waits for both lists. */
    private static GroupsFragment groupsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainNavBinding) activity.binding).bottomNav.setSelectedItemId(R.id.action_groups);
        GroupsFragment[] tab = new GroupsFragment[1];
        TestServer.await(() -> (tab[0] = find(activity.getSupportFragmentManager())) != null
                && !groups(tab[0], GroupsFilter.ALL).isEmpty() && !groups(tab[0], GroupsFilter.MY).isEmpty());
        return tab[0];
    }

    private static GroupsFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof GroupsFragment) return (GroupsFragment) f;
            GroupsFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static List<Groups> groups(GroupsFragment tab, GroupsFilter filter) {
        GroupsTabsAdapter pages = (GroupsTabsAdapter) ((FragmentGroupsBinding) tab.binding).pager.getAdapter();
        return pages == null || pages.getGroupsByTab().get(filter) == null ? List.of() : pages.getGroupsByTab().get(filter).getGroups();
    }

    /** J33: the "all" page lists the seed's seven groups, each row's fields in their views; a search narrows it to the matching ones. */
    @Test
    public void j33AllGroupsAndSearch() {
        GroupsFragment tab = groupsTab();
        assertEquals(7, groups(tab, GroupsFilter.ALL).size());
        View open = row(page(tab, 0), 0);
        assertEquals("Землячество в Москве", text(open, R.id.item_groups_title_tv));
        assertEquals("Открытое сообщество, Москва", text(open, R.id.item_groups_content_tv));
        assertEquals("Участников: 3", text(open, R.id.item_groups_members_tv));
        assertEquals("Москва", text(open, R.id.item_groups_country_tv));
        View closed = row(page(tab, 0), 4);
        assertEquals(View.VISIBLE, closed.findViewById(R.id.item_groups_type_tv).getVisibility());
        assertEquals("Закрытая группа", text(closed, R.id.item_groups_type_tv));
        // the user types while the next page that the list's first layout asks for is on its way
        tab.getPresenter().updateGroupTab(GroupsFilter.ALL, 2);
        TextView search = ((FragmentGroupsBinding) tab.binding).searchEt;
        search.setText("клуб");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> groups(tab, GroupsFilter.ALL).size() == 2);
        assertEquals("Клуб любителей книг", groups(tab, GroupsFilter.ALL).get(0).getTitle());
    }

    /** J33: rows scrolled through and back, reused for groups without a teaser, still show the teasers of the seed's groups. */
    @Test
    public void teaserShowsOnReusedRows() throws Exception {
        ExtraData.groups(server, 12);
        RecyclerView all = page(groupsTab(), 0);
        TestServer.scroll(all, 100);
        TestServer.scroll(all, -100);
        View open = row(all, 0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.item_groups_content_tv).getVisibility());
        assertEquals("Открытое сообщество, Москва", text(open, R.id.item_groups_content_tv));
    }

    /** Paging: a scroll report past the row five from the end of the first page loads the next page. */
    @Test
    public void scrollPastThresholdLoadsNextPage() throws Exception {
        ExtraData.groups(server, 30);
        GroupsFragment tab = groupsTab();
        assertEquals(25, groups(tab, GroupsFilter.ALL).size());
        tab.getPresenter().updateGroupTab(GroupsFilter.ALL, 21);
        TestServer.await(() -> groups(tab, GroupsFilter.ALL).size() == 37);
    }

    /** J34: the "my" page lists Ivan's groups 1, 2 and 7. */
    @Test
    public void j34MyGroups() {
        GroupsFragment tab = groupsTab();
        List<Groups> mine = groups(tab, GroupsFilter.MY);
        assertEquals(List.of("1", "2", "7"), mine.stream().map(Groups::getID).collect(Collectors.toList()));
    }

    /** The row views of a page's list, laid out by the pager. */
    private static RecyclerView page(GroupsFragment tab, int position) {
        RecyclerView pages = (RecyclerView) ((FragmentGroupsBinding) tab.binding).pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.groups_rv);
    }

    /** The row view at the position of a page's list, once it is scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The city filter: the picker opens with cities that have groups; the chosen one narrows the page. */
    @Test
    public void cityFilterNarrowsThePage() {
        GroupsFragment tab = groupsTab();
        Activity main = tab.requireActivity();
        ((FragmentGroupsBinding) tab.binding).cityBtn.performClick();
        Intent open = TestServer.awaitStarted(main);
        assertTrue(open.getBooleanExtra("has_group", false));
        CityActivity picker = Robolectric.buildActivity(CityActivity.class, open).setup().get();
        RadioGroup options = picker.findViewById(R.id.picker_rg);
        // "all cities" and the four cities with groups (Минск and Гомель have none), each row with its divider
        TestServer.await(() -> options.getChildCount() == 10);
        RadioButton tula = (RadioButton) options.getChildAt(6);
        assertEquals("Тула", tula.getText().toString());
        tula.performClick();
        picker.findViewById(R.id.picker_apply).performClick();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestServer.await(() -> groups(tab, GroupsFilter.ALL).size() == 1);
        assertEquals("Волонтёры Тулы", groups(tab, GroupsFilter.ALL).get(0).getTitle());
        assertEquals("Тула", ((FragmentGroupsBinding) tab.binding).cityBtn.getText().toString());
    }

    /** Taps a row's complaint button and picks the first reason of the popup. */
    private static void reportFirstRow(RecyclerView list) {
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_groups_complaint).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        TestServer.await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        ListView reasons = TestServer.find(popup[0].getContentView(), ListView.class);
        assertEquals("Спам", reasons.getAdapter().getItem(0));
        ShadowToast.reset();
        reasons.performItemClick(null, 0, 0);
        TestServer.await(() -> "Жалоба отправлена".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J35: a group is reported from a row of the Groups tab and from a person's groups list. */
    @Test
    public void j35ReportAGroup() {
        reportFirstRow(page(groupsTab(), 0));
        GroupsListActivity groupsOfIvan = Robolectric.buildActivity(GroupsListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        reportFirstRow(groupsOfIvan.findViewById(R.id.user_groups_rv));
    }

    /** J36: a tapped row opens the group screen: title, city, private label, description, members; the button opens the site. */
    @Test
    public void j36GroupDetail() {
        GroupsFragment tab = groupsTab();
        RecyclerView all = page(tab, 0);
        all.scrollToPosition(4);
        TestServer.await(() -> all.findViewHolderForAdapterPosition(4) != null);
        all.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent open = TestServer.awaitStarted(tab.requireActivity());
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Закрытый клуб выпускников", text(detail, R.id.group_detail_title_tv));
        assertEquals("Москва", text(detail, R.id.group_detail_country_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.group_detail_type_tv).getVisibility());
        assertEquals("Закрытая группа", text(detail, R.id.group_detail_type_tv));
        assertTrue(text(detail, R.id.group_detail_content_tv).startsWith("Закрытый клуб выпускников: встречи"));
        assertEquals("Участники 2", text(detail, R.id.group_detail_members_tv));
        detail.findViewById(R.id.group_detail_btn).performClick();
        Intent site = TestServer.awaitStarted(detail);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://example.com/groups/5", site.getDataString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static GroupDetailActivity detail(Groups group) {
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group", group)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** J37: the members button of a private group Ivan is not in says it is closed; of his group it lists the members. */
    @Test
    public void j37MembersButtonClosedGroupRule() {
        GroupsFragment tab = groupsTab();
        GroupDetailActivity closed = detail(groups(tab, GroupsFilter.ALL).get(4));
        ShadowToast.reset();
        closed.findViewById(R.id.group_detail_members_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Закрытая группа", ShadowToast.getTextOfLatestToast());
        assertTrue(closed.getSupportFragmentManager().findFragmentById(R.id.detail_container) instanceof GroupDetailFragment);

        GroupDetailActivity open = detail(groups(tab, GroupsFilter.ALL).get(0));
        open.findViewById(R.id.group_detail_members_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment members = open.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        assertTrue(members instanceof GroupMembersFragment);
        RecyclerView list = members.requireView().findViewById(R.id.friend_list_rv);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }
}
