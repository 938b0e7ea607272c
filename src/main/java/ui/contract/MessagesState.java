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
}
