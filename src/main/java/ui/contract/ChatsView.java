package ui.contract;

import com.quanedor.domain.data.entity.chats.ChatWith;

import kotlin.Unit;

import ui.base.Screen;

/**
 * View for chats: shows messages by resource id and opens details.
 */
public interface ChatsView extends Screen<ChatsState> {
    void showMessage(int resId);

    Unit loadChatDetails(ChatWith chat);
}
