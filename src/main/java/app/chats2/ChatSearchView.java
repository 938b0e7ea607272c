package app.chats2;

import app.mvp.base.Presenter;

/**
 * refresh reloads the list, and search restarts it with new text.
 */
public interface ChatSearchView extends Presenter<ChatsView> {
    void refresh();

    void search(String str);
}
