/*
 * Success callback for the chat-id load: it stores the loaded id on the presenter, where
 * onChatClicked reads it when deciding whether to open a chat.
 */
package app.peopledetail;

import com.quanedor.domain.data.entity.chats.ChatId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChatIdResultHandler extends util.functions.BoundReference implements Function1<ChatId, Unit> {
    public ChatIdResultHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onChatIdResult", "onChatIdResult(Lcom/quanedor/domain/data/entity/chats/ChatId;)V", 0);
    }

    public Unit invoke(ChatId chatId) {
        ProfilePresenterImpl profilePresenterImpl = (ProfilePresenterImpl) this.receiver;
        // Replacing the initial empty string is what lets onChatClicked navigate instead of
        // ignoring the click.
        profilePresenterImpl.chatId = chatId.getID();
        return Unit.INSTANCE;
    }
}
