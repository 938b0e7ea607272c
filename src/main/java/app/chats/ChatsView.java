/*
 * View side of the chats screen, which the presenter drives to open chats and show loading state
 * and messages.
 */
package app.chats;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.chats.ChatWith;


public interface ChatsView extends BaseView {
    void attachPresenter(ui.contract.ChatsView presenter);

    void openChat(ChatWith chat);

    void setLoading(boolean loading);

    void initViews();

    /** Shows the string with this resource id. */
    void showMessage(int resId);
}
