package app.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.gson.JsonParser;
import com.quanedor.App;
import com.quanedor.R;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.ui.main.MainActivity;
import com.quanedor.ui.main.main_pager.chats.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.auth.TestServer;
import app.binding.MainNavBinding;
import backend.BackendServer;

/**
 * J30–J32 from the Chats tab, signed in as Ivan, whose chat 1 with Maria holds 3 messages (1 unread);
 * Maria and Olga act over HTTP as a second user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatScreensTest {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** J30: rows with partner and last message, live; pull to refresh, search, and a tap opening the chat. */
    @Test
    public void chatListFollowsMessagesRefreshesSearchesAndOpensAChat() throws Exception {
        RecyclerView list = chatsTab();
        awaitRows(list, R.id.item_chat_list_message_tv, "Увидимся на форуме?");
        assertEquals(List.of("Мария Смирнова"), rows(list, R.id.item_chat_list_name_tv));

        as("maria@example.com", "password2", "POST", "chat/1/message", "{\"message\":\"Ты где?\"}");
        awaitRows(list, R.id.item_chat_list_message_tv, "Ты где?");
        TestServer.await(() -> badge().getNumber() == 2);

        as("olga@example.com", "password4", "GET", "chat/by-opponent/1", null);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.chat_swipe))).onRefresh();
        TestServer.await(() -> rows(list, R.id.item_chat_list_name_tv).size() == 2);
        assertTrue(rows(list, R.id.item_chat_list_message_tv).contains("  В этом чате пока нет сообщений"));

        EditText search = main.findViewById(R.id.chats_sv);
        search.setText("Ольга");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(list, R.id.item_chat_list_name_tv, "Ольга Иванова");

        search.setText("Мар");
        awaitRows(list, R.id.item_chat_list_name_tv, "Мария Смирнова");
        list.getChildAt(0).performClick();
        Intent open = TestServer.awaitStarted(main);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", ((ChatWith) open.getSerializableExtra("chat_detail")).getID());
    }

    /** J31: the conversation shows the messages, mine told apart, marks them read and follows new ones. */
    @Test
    public void conversationShowsMessagesLiveAndMarksThemRead() throws Exception {
        TestServer.await(() -> badge().getNumber() == 1);
        ChatActivity chat = openChat();
        assertEquals("Мария Смирнова", ((TextView) chat.findViewById(R.id.chat_detail_name_iv)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.chat_detail_rv);
        awaitRows(messages, R.id.content_tv, "Привет! Как дела?", "Привет, Мария! Всё отлично, спасибо.", "Увидимся на форуме?");
        assertEquals(List.of("Мария", "Вы", "Мария"), senders(messages));
        TestServer.await(() -> badge().getNumber() == 0);
        assertFalse(badge().isVisible());

        as("maria@example.com", "password2", "POST", "chat/1/message", "{\"message\":\"Ты где?\"}");
        TestServer.await(() -> rows(messages, R.id.content_tv).size() == 4);
        assertEquals("Ты где?", rows(messages, R.id.content_tv).get(3));
        assertEquals("Мария", senders(messages).get(3));
    }

    /** J32: the input's end icon sends the text, which comes back into the conversation; empty text is not sent. */
    @Test
    public void sentMessageAppearsInTheConversation() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.chat_detail_rv);
        TestServer.await(() -> rows(messages, R.id.content_tv).size() == 3);
        View send = chat.findViewById(R.id.chat_send_til).findViewById(com.google.android.material.R.id.text_input_end_icon);
        assertEquals(View.VISIBLE, send.getVisibility());

        send.performClick(); // empty: nothing is sent (the server would refuse it, and the error would show)
        EditText input = chat.findViewById(R.id.chat_send_et);
        input.setText("До встречи!");
        send.performClick();
        assertEquals("", input.getText().toString());
        TestServer.await(() -> rows(messages, R.id.content_tv).size() == 4);
        assertEquals("До встречи!", rows(messages, R.id.content_tv).get(3));
        assertEquals("Вы", senders(messages).get(3));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A page that arrives while no list is attached still ends the loading, so later loads fetch. */
    @Test
    public void chatsPageWithNoListEndsTheLoading() {
        app.chats.ChatsPresenter presenter = new app.chats.ChatsPresenter();
        presenter.ensureLoaded();
        TestServer.await(() -> !presenter.loading);
    }

    private RecyclerView chatsTab() {
        ((MainNavBinding) main.binding).bottomNav.setSelectedItemId(R.id.action_chats);
        TestServer.await(() -> main.findViewById(R.id.chat_rv) != null);
        return main.findViewById(R.id.chat_rv);
    }

    /** Taps Maria's row in the Chats tab and starts the screen the tap asks for. */
    private ChatActivity openChat() {
        RecyclerView list = chatsTab();
        TestServer.await(() -> rows(list, R.id.item_chat_list_name_tv).size() == 1);
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(ChatActivity.class, TestServer.awaitStarted(main)).setup().get();
    }

    private BadgeDrawable badge() {
        BadgeDrawable badge = ((MainNavBinding) main.binding).bottomNav.getBadge(R.id.action_chats);
        return badge != null ? badge : ((MainNavBinding) main.binding).bottomNav.getOrCreateBadge(R.id.action_chats);
    }

    /** The text of the given view in each row, in list order, after laying the list out. */
    private static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Who each message is shown as from: the name before the time. */
    private static List<String> senders(RecyclerView messages) {
        List<String> names = new ArrayList<>();
        for (String time : rows(messages, R.id.time_tv)) {
            names.add(time.substring(0, time.indexOf(',')));
        }
        return names;
    }

    private static void awaitRows(RecyclerView list, int id, String... expected) {
        try {
            TestServer.await(() -> rows(list, id).equals(List.of(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(List.of(expected), rows(list, id));
            throw timedOut;
        }
    }

    /** Signs in as another user over HTTP and makes one request as that user; the answer's text. */
    private String as(String email, String password, String method, String path, String body) throws Exception {
        String login = TestServer.request(null, "POST", "login", "{\"credential\":\"" + email + "\",\"password\":\"" + password + "\"}");
        return TestServer.request(JsonParser.parseString(login).getAsJsonObject().get("token").getAsString(), method, path, body);
    }
}
