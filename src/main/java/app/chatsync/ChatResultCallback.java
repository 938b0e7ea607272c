package app.chatsync;

import com.google.android.gms.tasks.OnFailureListener;
import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.Message;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;

/**
 * Two callbacks under one name: built with a chat, it maps each new message of that chat to the
 * chat with the message as its last one; built with an emitter, it hands a failed read to it.
 */
public final class ChatResultCallback implements Function<Message, ChatWith>, OnFailureListener {
    public final ChatWith chat;
    public final SingleEmitter emitter;

    /**
     * An instance built this way serves only as the message mapper, and apply needs chat to be
     * set.
     */
    public ChatResultCallback(ChatWith chat) {
        this.chat = chat;
        this.emitter = null;
    }

    /**
     * An instance built this way serves only as the failure listener, and onFailure needs emitter
     * to be set.
     */
    public ChatResultCallback(SingleEmitter emitter) {
        this.chat = null;
        this.emitter = emitter;
    }

    @Override
    public ChatWith apply(Message message) {
        // ID, names and photo are carried over from the chat. Only the last message changes.
        return new ChatWith(chat.getID(), chat.getFirstName(), chat.getLastName(), chat.getPhoto(), message);
    }

    @Override
    public void onFailure(Exception e) {
        // tryOnError does not pass the error to the global handler when the Single is already
        // disposed.
        emitter.tryOnError(e);
    }
}
