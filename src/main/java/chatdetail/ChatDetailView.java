package chatdetail;

import chats.presenter.ChatView;
import ui.contract.MessagesView;

/**
 * The chat screen as ChatActivity names its callbacks: the ChatView the chat presenter drives,
 * with the message list handed over through showMessages and the scroll through scrollToPosition.
 */
public interface ChatDetailView extends ChatView {

    void showMessages(MessagesView messages);

    void scrollToPosition(int index);

    @Override
    default void setMessageListener(MessagesView listener) {
        showMessages(listener);
    }

    @Override
    default void setLastIndex(int index) {
        scrollToPosition(index);
    }
}
