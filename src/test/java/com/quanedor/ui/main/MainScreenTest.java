/*
 * Robolectric tests of the main activity after a sign-in on the test server: the bottom navigation
 * switching the pager and the title, the unread count on the chats tab, and the home feed's lists
 * with the screens their buttons and cards start. The @Before step starts the server, open() signs
 * in and builds the activity, and each test waits with TestServer.await before asserting; opened()
 * turns a click into the intent it started.
 */
package com.quanedor.ui.main;

import app.auth.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainNavBinding;
import app.profile.AppComponent;

import com.quanedor.App;
import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.ui.main.main_pager.main.events.EventsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** J10–J12: the main screen's sections, the unread-chats badge and the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainScreenTest {

    /**
     * Runs before every test, so the server is up before open() signs in.
     */
    @Before
    public void server() {
        TestServer.start();
    }

    /**
     * Signs in first because setup() takes the activity through create, start and resume at once,
     * and those callbacks run with whatever session exists at that moment.
     */
    private MainActivity open() throws Exception {
        TestServer.signInAsIvan();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** J10: the bottom navigation shows the chosen section and titles it. */
    @Test
    public void bottomNavigationOpensTheSection() throws Exception {
        MainActivity activity = open();
        // The activity's binding field is read directly and cast to the main layout's binding to
        // reach the bottom navigation view.
        MainNavBinding binding = (MainNavBinding) activity.binding;
        // Selecting the item in code notifies the navigation listener as a tap would; the title is
        // set afterwards, hence the wait on it.
        binding.bottomNav.setSelectedItemId(R.id.action_groups);
        TestServer.await(() -> AppComponent.Holder.instance.getProfileView().getTitle() == Title.GROUPS);
        ViewPager2 pager = TestServer.find(activity.getWindow().getDecorView(), ViewPager2.class);
        assertEquals(FragmentName.GROUPS.getPosition(), pager.getCurrentItem());
        assertEquals(Title.GROUPS, AppComponent.Holder.instance.getProfileView().getTitle());
        // the title keeps 24dp on both sides
        LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) activity.findViewById(R.id.title_text_view).getLayoutParams();
        // 24dp in pixels at the system density: 24 at a density of 1.0, 48 at 2.0.
        int margin = Math.round(24 * Resources.getSystem().getDisplayMetrics().density);
        assertEquals(margin, title.getMarginStart());
        assertEquals(margin, title.getMarginEnd());
        // the pager's five pages attach to one manager, which gets one back-stack listener
        FragmentManager pages = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertEquals(5, pages.getFragments().size());
        // The listener list is private, so reflection reads it; registering a listener once per
        // page would give a count above one and fail here.
        Field listeners = FragmentManager.class.getDeclaredField("mBackStackChangeListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(pages)).size());
    }

    /** J11: Ivan has two messages of which one is read: the Chats tab shows 1. */
    @Test
    public void chatsTabShowsTheUnreadCount() throws Exception {
        MainActivity activity = open();
        MainNavBinding binding = (MainNavBinding) activity.binding;
        // getBadge returns null until a badge exists, so the null check comes first; the expected
        // 1 is two messages minus the read one.
        TestServer.await(() -> binding.bottomNav.getBadge(R.id.action_chats) != null
                && binding.bottomNav.getBadge(R.id.action_chats).getNumber() == 1);
        assertEquals(1, binding.bottomNav.getBadge(R.id.action_chats).getNumber());
        assertTrue(binding.bottomNav.getBadge(R.id.action_chats).isVisible());
    }

    /** J12: the home feed shows the latest news and this month's events; its buttons and cards open J13–J16. */
    @Test
    public void homeFeedShowsNewsAndEvents() throws Exception {
        MainActivity activity = open();
        RecyclerView news = activity.findViewById(R.id.item_news_vp);
        RecyclerView events = activity.findViewById(R.id.item_event_latest_vp);
        TestServer.await(() -> news.getAdapter() != null && events.getAdapter() != null);
        // The counts the seed data yields: eight news and four events this month.
        assertEquals(8, news.getAdapter().getItemCount());
        assertEquals(4, events.getAdapter().getItemCount());
        assertEquals(NewsActivity.class.getName(), opened(activity, activity.findViewById(R.id.item_all_news_btn)).getComponent().getClassName());
        assertEquals(EventsActivity.class.getName(), opened(activity, activity.findViewById(R.id.item_all_events_btn)).getComponent().getClassName());
        // Children exist only once the lists have laid out, so this wait keeps getChildAt(0) from
        // returning null.
        TestServer.await(() -> news.getChildCount() > 0 && events.getChildCount() > 0);
        assertNotNull(opened(activity, news.getChildAt(0).findViewById(R.id.item_news_cl)).getSerializableExtra("news_detail"));
        assertNotNull(opened(activity, events.getChildAt(0).findViewById(R.id.item_event_cv)).getSerializableExtra("event_detail"));
    }

    /**
     * Clicks the view and returns the intent TestServer.awaitStarted reports for the activity.
     */
    private static Intent opened(MainActivity activity, View clicked) {
        clicked.performClick();
        return TestServer.awaitStarted(activity);
    }
}
