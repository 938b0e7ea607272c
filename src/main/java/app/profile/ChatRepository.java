package app.profile;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;

import java.util.List;

import q9.d_2;
import q9.j_2;

public interface ChatRepository {

    j_2<List<ChatWith>>         observeChats(List<ChatWith> seed);
    d_2<ChatWith>               findChat(List<ChatWith> chats);

    d_2<Integer>                getUnreadCount();
    d_2<Message>                loadMessages(ChatWith chat);

    void                        markAllRead();
}
