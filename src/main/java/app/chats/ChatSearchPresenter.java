/*
 * Presenter contract for a chat list that can refresh and search by text.
 */
package app.chats;

import app.mvp.base.Presenter;

public interface ChatSearchPresenter extends Presenter<ChatsView> {
    void refresh();

    void search(String str);
}
