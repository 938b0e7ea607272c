package app.profile;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ChatRepository {

    Single<List<ChatWith>>         observeChats(List<ChatWith> seed);
    Observable<ChatWith>               findChat(List<ChatWith> chats);

    Observable<Integer>                getUnreadCount();
    Observable<Message>                loadMessages(ChatWith chat);

    void                        markAllRead();
}
