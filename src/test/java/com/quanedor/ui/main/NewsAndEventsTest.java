package com.quanedor.ui.main;

import app.auth.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.AppComponent;

import com.quanedor.App;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.news.News;
import com.quanedor.ui.main.main_pager.main.events.EventDetailActivity;
import com.quanedor.ui.main.main_pager.main.events.EventsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsDetailActivity;
import com.quanedor.ui.pickers.CityActivity;
import com.quanedor.ui.pickers.TypeEventActivity;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** J13–J16: news list and article, the filtered events list and an event's registration state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewsAndEventsTest {

    /**
     * Kept for the tests that add data through ExtraData.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
    }

    /**
     * −1 while there is no adapter, so a wait for 0 cannot pass before the first load.
     */
    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * J13: all eight news load; a search narrows the list to the matching one, typed at a phone's
     * speed (the first letter's search still loading when the word is there).
     */
    @Test
    public void newsListLoadsAndSearches() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.news_rv) == 8);
        assertEquals(8, count(activity, R.id.news_rv));
        EditText search = activity.findViewById(R.id.news_sv);
        // No wait between the two texts: the search for "с" is still loading when the word
        // arrives, and the list must end on the word's result.
        search.setText("с");
        search.setText("стипендии");
        TestServer.await(() -> count(activity, R.id.news_rv) == 1);
        assertEquals(1, count(activity, R.id.news_rv));
    }

    /** J13's paging: the next page of a search is asked with the same search, also after a jump to the end. */
    @Test
    public void newsPagesKeepTheSearch() throws Exception {
        // The 30 extras plus the seed's eight are more than one page of 25.
        backend.ExtraData.news(server, 30);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.news_rv) == 25);
        ((EditText) activity.findViewById(R.id.news_sv)).setText("заметка");
        // Still 25: the first page of the search, because the 30 extras match "заметка".
        TestServer.await(() -> count(activity, R.id.news_rv) == 25);
        ((RecyclerView) activity.findViewById(R.id.news_rv)).scrollToPosition(24);
        // Runs the main looper's tasks that are due within 100 ms, so the layout and scroll
        // callbacks that ask for the next page get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.await(() -> count(activity, R.id.news_rv) >= 30);
        // Exactly 30 means page two kept the search: 25 plus the 5 remaining matches. An
        // unfiltered page two would have made 38.
        assertEquals(30, count(activity, R.id.news_rv));
    }

    /** J14: the article shows its title. */
    @Test
    public void newsArticleShowsItsTitle() {
        // Built locally: the title needs no server call.
        News news = new News("1", null, "Итоги форума молодёжи", "<p>Текст</p>", "", "", null);
        Intent intent = new Intent().putExtra("news_detail", news);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("Итоги форума молодёжи", ((TextView) activity.findViewById(R.id.news_detail_title_tv)).getText().toString());
    }

    /** Picks a city as the city picker would return it, through the activity's launcher. */
    private static void pickCity(EventsActivity activity, String id, String name) {
        activity.findViewById(R.id.events_country_btn).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // The events screen asks the city picker for cities that have events.
        assertTrue(sent.intent.getBooleanExtra("has_event", false));
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK,
                new Intent().putExtra("country", new City(id, name, null, null)));
    }

    /** Opens a picker from its button on the events screen and waits for its rows (a divider each). */
    private static <T extends Activity> T openPicker(EventsActivity activity, int button, Class<T> picker, int children) {
        activity.findViewById(button).performClick();
        // peek, not get, leaves the request queued so that apply() can take it with
        // getNextStartedActivityForResult.
        T opened = Robolectric.buildActivity(picker, shadowOf(activity).peekNextStartedActivityForResult().intent).setup().get();
        RadioGroup options = opened.findViewById(R.id.picker_rg);
        // Each row is followed by a divider, so the number of children is twice the number of
        // rows.
        TestServer.await(() -> options.getChildCount() == children);
        return opened;
    }

    /** Presses "Применить" and hands the picker's result back to the events screen; the button's label. */
    private static String apply(EventsActivity activity, Activity picker, int button) {
        picker.findViewById(R.id.picker_apply).performClick();
        // The picker's own result code and intent are handed back, and taking the request leaves
        // the queue empty for the next picker.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return ((TextView) activity.findViewById(button)).getText().toString();
    }

    /**
     * J15's pickers, opened from the events screen: the type picker's choice (Семинар) narrows this
     * month's list to two; the city picker offers only the four cities with events and returns the
     * one chosen; reopened and applied as they stand, both keep the choice they show checked.
     */
    @Test
    public void pickersFromTheEventsScreen() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.events_rv) == 4);
        assertEquals("Тип мероприятия", ((TextView) activity.findViewById(R.id.events_type_btn)).getText().toString());
        // 8 children: "Выбрать всё" and three types, each with its divider. Index 4 is the second
        // type.
        TypeEventActivity types = openPicker(activity, R.id.events_type_btn, TypeEventActivity.class, 8);
        ((RadioGroup) types.findViewById(R.id.picker_rg)).getChildAt(4).performClick();
        assertEquals("Семинар", apply(activity, types, R.id.events_type_btn));
        TestServer.await(() -> count(activity, R.id.events_rv) == 2);
        // Reopened and applied untouched, the type picker still returns the checked type.
        assertEquals("Семинар", apply(activity, openPicker(activity, R.id.events_type_btn, TypeEventActivity.class, 8), R.id.events_type_btn));

        assertEquals("Город", ((TextView) activity.findViewById(R.id.events_country_btn)).getText().toString());
        // 10 children: "Выбрать всё" and the four cities with events, each with its divider. Index
        // 8 is the fourth city.
        CityActivity cities = openPicker(activity, R.id.events_country_btn, CityActivity.class, 10);
        ((RadioGroup) cities.findViewById(R.id.picker_rg)).getChildAt(8).performClick();
        assertEquals("Минск", apply(activity, cities, R.id.events_country_btn));
        assertEquals("Минск", apply(activity, openPicker(activity, R.id.events_country_btn, CityActivity.class, 10), R.id.events_country_btn));
    }

    /** J15: in the type picker, "Выбрать всё" after a type returns no type, not the one tapped before. */
    @Test
    public void typePickersSelectAllAfterATypeReturnsNoType() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TypeEventActivity types = openPicker(activity, R.id.events_type_btn, TypeEventActivity.class, 8);
        RadioGroup options = types.findViewById(R.id.picker_rg);
        options.getChildAt(4).performClick();
        // The select-all row, tapped after a type, must clear that type.
        options.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("Тип мероприятия", ((TextView) activity.findViewById(R.id.events_type_btn)).getText().toString());
    }

    /** J15: four events this month; a city and month +1 combine; a city with nothing shows the empty state, whose "clear" brings back this month's four. */
    @Test
    public void eventFiltersCombineEmptyAndClear() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.events_rv) == 4);
        // Минск has one event this month; with the month moved on, the city stays and the list has
        // two.
        pickCity(activity, "5", "Минск");
        TestServer.await(() -> count(activity, R.id.events_rv) == 1);
        activity.findViewById(R.id.events_date_plus_ib).performClick();
        TestServer.await(() -> count(activity, R.id.events_rv) == 2);
        assertEquals(2, count(activity, R.id.events_rv));
        // Гомель has nothing in the shown month, so the empty state and its clear button appear.
        pickCity(activity, "6", "Гомель");
        View empty = activity.findViewById(R.id.clear_all_btn);
        TestServer.await(() -> empty.isShown());
        // 0, not −1: the adapter stays and is empty.
        assertEquals(0, count(activity, R.id.events_rv));
        // Clearing drops the city and the month shift together, bringing back this month's four.
        empty.performClick();
        TestServer.await(() -> count(activity, R.id.events_rv) == 4);
        assertEquals(4, count(activity, R.id.events_rv));
        assertTrue(!empty.isShown());
    }

    /** J15: two quick taps on the next month show the month after next (no events), not the first tap's. */
    @Test
    public void quickMonthTapsShowTheLastMonth() {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.events_rv) == 4);
        View plus = activity.findViewById(R.id.events_date_plus_ib);
        plus.performClick();
        // Second tap with no wait: the list must show the month after next, whichever answer
        // arrives last.
        plus.performClick();
        View empty = activity.findViewById(R.id.clear_all_btn);
        TestServer.await(() -> empty.isShown());
        assertEquals(0, count(activity, R.id.events_rv));
    }

    /** J15's paging: a jump to the end of a full page, past its fifth item from the end, asks for the next one. */
    @Test
    public void eventsLoadTheNextPageAtTheListsEnd() throws Exception {
        // 30 extras on event 1's days plus this month's seed four make 34; page one holds 25, and
        // page two brings the other 9.
        backend.ExtraData.events(server, 30);
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        TestServer.await(() -> count(activity, R.id.events_rv) == 25);
        RecyclerView list = activity.findViewById(R.id.events_rv);
        // Position 24 is past the fifth item from the end (20), which is where the next page is
        // asked for.
        list.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.await(() -> count(activity, R.id.events_rv) == 34);
        assertEquals(34, count(activity, R.id.events_rv));
    }

    private static EventDetailActivity openEvent(String id) throws Exception {
        // The event is taken from the server's JSON and parsed by the app's own Gson, not built by
        // hand.
        Event event = AppComponent.Holder.instance.getGson().fromJson(TestServer.get("/events/" + id), Event.class);
        Intent intent = new Intent().putExtra("event_detail", event);
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    /** J16: an event with open registration offers "apply"; a closed one says so. */
    @Test
    public void eventShowsItsRegistrationState() throws Exception {
        // In the seed, event 1 has open registration and event 2 is closed.
        EventDetailActivity open = openEvent("1");
        TestServer.await(() -> open.findViewById(R.id.event_detail_apply_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, open.findViewById(R.id.event_detail_apply_btn).getVisibility());
        EventDetailActivity closed = openEvent("2");
        TextView status = closed.findViewById(R.id.event_detail_status_tv);
        TestServer.await(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(closed.getString(R.string.event_detail_status_inactive), status.getText().toString());
    }
}
