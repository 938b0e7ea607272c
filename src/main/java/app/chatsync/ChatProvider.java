/*
 * Callable that returns the ChatWith it was built with; MessageCounterSource uses it to start an
 * Observable over one chat.
 */
package app.chatsync;

import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.concurrent.Callable;

public final class ChatProvider implements Callable<ChatWith> {
    public final ChatWith chat;

    @Override
    public ChatWith call() {
        return chat;
    }

    public ChatProvider(ChatWith chat) {
        super();
        this.chat = chat;
    }
}
