/*
 * Presenter contract for a chat screen that receives text the user submits.
 */
package chats.presenter;

import app.mvp.base.Presenter;

public interface ChatInputListener extends Presenter<ChatView> {
    void onTextSubmitted(String string);
}
