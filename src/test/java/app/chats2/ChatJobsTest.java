package app.chats2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.quanedor.App;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;
import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.auth.AuthRes;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.RequestBodiesKt;
import app.profile.AppComponent;
import backend.BackendServer;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import kotlin.Pair;

/** J30–J32: Ivan's chat with Maria, listed, read and written through the app's data layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatJobsTest {
    private static BackendServer server;

    @Before
    public void startServer() {
        server = app.auth.TestServer.start();
    }


    private static AppComponent loggedInAsIvan() {
        AppComponent app = AppComponent.Holder.getInstance();
        AuthRes auth = app.getApiService().getLoginRequest()
                .execute(RequestBodiesKt.buildCredentialsJson("ivan@example.com", "password1", "device")).blockingGet();
        app.getSettings().setToken(auth.getToken());
        app.getSettings().setUserId(auth.getUser().getID());
        return app;
    }

    /** Runs the main looper until the stream has given count values (or failed). */
    private static <T> List<T> await(Observable<T> stream, int count) {
        TestObserver<T> observer = stream.test();
        for (int i = 0; i < 200 && observer.values().size() < count && observer.errors().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS);
        }
        observer.assertNoErrors();
        return observer.values();
    }

    private static ChatWith chatWithMaria(AppComponent app) {
        return await(app.getApiService().getRepository().fetchChats(new RequestBody("", 0, "", "", false)).toObservable(), 1)
                .get(0).get(0);
    }

    @Test
    public void j30ListsTheChatWithItsPartnerAndLastMessage() {
        ChatWith chat = chatWithMaria(loggedInAsIvan());
        assertEquals("Мария", chat.getFirstName());
        assertEquals("Увидимся на форуме?", chat.getLastMessage().getMessage());
    }

    @Test
    public void j31ReadsTheMessagesMarkingMyOwn() {
        AppComponent app = loggedInAsIvan();
        List<Message> messages = await(app.getChatRepository().loadMessages(chatWithMaria(app)), 3);
        assertEquals("Привет! Как дела?", messages.get(0).getMessage());
        assertTrue(messages.get(1).isMy());
        assertTrue(!messages.get(2).isMy());
    }

    @Test
    public void j32SentMessageArrivesInTheChat() {
        AppComponent app = loggedInAsIvan();
        ChatWith chat = chatWithMaria(app);
        JsonObject message = new JsonObject();
        message.addProperty("createdAt", String.valueOf(System.currentTimeMillis() / 1000));
        message.addProperty("userId", "1");
        message.addProperty("message", "До встречи!");
        await(app.getApiService().getSendMessageRequest().execute(new Pair<>(chat.getID(), message)).toObservable(), 1);
        List<Message> messages = await(app.getChatRepository().loadMessages(chat), 4);
        assertEquals("До встречи!", messages.get(3).getMessage());
        assertTrue(messages.get(3).isMy());
    }
}
