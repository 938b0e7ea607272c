/*
 * Screen state exposing the list of ChatWith entries it holds.
 */
package ui.contract;

import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.List;

import ui.base.ScreenState;

public interface ChatsState extends ScreenState {
    List<ChatWith> getChats();
}
