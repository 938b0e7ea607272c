package ui.contract;

import com.quanedor.domain.data.entity.chats.ChatWith;

import kotlin.Unit;

import ui.base.Screen;
import ui.base.ScreenState;

/**
 * View for chats: shows messages by resource id and opens details.
 */
public interface ChatsView extends Screen<ChatsState> {
    void showMessage(int resId);

    Unit loadChatDetails(ChatWith chat);

    /** Called as each chat row is bound; near the end of the list the next page is loaded. */
    void onItemBound(int position);

    /** Hands over the list state (the adapter), or null when the screen goes. */
    void attachView(ScreenState listState);

    /** Loads the chats when none are held yet. */
    Unit ensureLoaded();
}
