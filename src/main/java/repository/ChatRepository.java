package repository;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.main.RequestBody;

import java.util.List;

import io.reactivex.Single;

/**
 * The chat list as the chats screen loads it: one page of the user's chats for a request body
 * (offset, search text), each with its last message.
 */
public interface ChatRepository {
    /**
     * One page per call; the body's offset chooses which page, so paging means calling again.
     */
    Single<List<ChatWith>> fetchChats(RequestBody body);
}
