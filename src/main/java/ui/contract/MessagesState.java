package ui.contract;

import com.quanedor.domain.data.entity.chats.Message;

import java.util.List;

import ui.base.ScreenState;

/**
 * State for messages, holding the list and accepting draft text.
 */
public interface MessagesState extends ScreenState {
    List<Message> getMessages();

    void setDraftText(String text);

    /** Names the other side of the chat: the name shown under their messages. */
    default void setChatName(String name) {
        setDraftText(name);
    }

    /** Shows the message just added at this index. */
    default void notifyMessageAdded(int index) {
        notifyItemRangeInserted(index, 1);
    }
}
