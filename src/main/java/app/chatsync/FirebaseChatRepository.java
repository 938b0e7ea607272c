package app.chatsync;

import com.google.firebase.database.FirebaseDatabase;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;
import com.quanedor.domain.data.entity.chats.TempMessage;

import java.util.Calendar;
import java.util.List;

import app.profile.ChatRepository;
import app.profile.StateFlows;
import app.settings.Preferences;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chats over the Realtime Database tree: messages/&lt;chat&gt;/&lt;push id&gt; holds the messages,
 * users/&lt;me&gt; the read and total counters of the signed-in user.
 */
public final class FirebaseChatRepository implements ChatRepository {
    public final FirebaseDatabase database;
    public final Preferences preferences;
    public final StateFlows schedulers;

    public FirebaseChatRepository(FirebaseDatabase database, Preferences preferences, StateFlows schedulers) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.database = database;
        this.preferences = preferences;
        this.schedulers = schedulers;
    }

    /** Each chat of the seed, in order, with the newest of its stored messages as the last one. */
    @Override
    public Single<List<ChatWith>> observeChats(List<ChatWith> seed) {
        // concatMapSingle handles one chat at a time, which keeps the result in seed order.
        return Observable.fromIterable(seed).concatMapSingle(new MessageCounterSource(this, 3)).toList();
    }

    /** The chats again each time one of them receives a message. */
    @Override
    public Observable<ChatWith> findChat(List<ChatWith> chats) {
        // flatMap merges the streams of all chats, so emissions from different chats interleave in
        // arrival order.
        return Observable.fromIterable(chats).flatMap(new MessageCounterSource(this, 2));
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        return Observable.create(new MessageCounterSource(this, 0));
    }

    @Override
    public Observable<Message> loadMessages(ChatWith chat) {
        // The cast needs kind 4 to return an Observable of Message from apply.
        return (Observable<Message>) new MessageCounterSource(this, 4).apply(chat);
    }

    /** Reads users/&lt;me&gt; once, then writes read = total. */
    @Override
    public void markAllRead() {
        database.getReference("users").child(preferences.getUserId()).get()
                .addOnSuccessListener(new MessageCounterSource(this, 1));
    }

    /** createdAt travels as epoch seconds in a string. */
    public Message toMessage(TempMessage temp) {
        Calendar createdAt = Calendar.getInstance();
        // For example, "120" becomes 120000 ms. An empty string gives 0, and any other non-numeric
        // text makes parseLong throw NumberFormatException.
        createdAt.setTimeInMillis(temp.getCreatedAt().isEmpty() ? 0 : Long.parseLong(temp.getCreatedAt()) * 1000);
        // The message is marked as the signed-in user's own when its user ID equals the stored
        // one.
        return new Message(createdAt, temp.getMessage(), temp.getUserId(),
                temp.getUserId().equals(preferences.getUserId()));
    }
}
