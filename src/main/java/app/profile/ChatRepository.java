package app.profile;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Chat data for the chats screen. The default methods are other names for the same calls and add
 * no logic of their own.
 */
public interface ChatRepository {

    Single<List<ChatWith>>         observeChats(List<ChatWith> seed);
    Observable<ChatWith>               findChat(List<ChatWith> chats);

    Observable<Integer>                getUnreadCount();
    Observable<Message>                loadMessages(ChatWith chat);

    void                        markAllRead();

    /** The chats with their last messages: the caller's name for observeChats. */
    default Single<List<ChatWith>> loadChats(List<ChatWith> seed) {
        return observeChats(seed);
    }

    /** Updates of the given chats: the caller's name for findChat. */
    default Observable<ChatWith> observeChatUpdates(List<ChatWith> chats) {
        return findChat(chats);
    }

    /** Marks the user's messages read again after the chat changed: the caller's name for markAllRead. */
    default void reload() {
        markAllRead();
    }
}
