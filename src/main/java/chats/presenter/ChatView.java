/*
 * View contract that the chat presenter drives: it shows the chat, takes a messages listener and
 * receives the last message index.
 */
package chats.presenter;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.chats.ChatWith;

import ui.contract.MessagesView;

public interface ChatView extends BaseView {
    void showChat(ChatWith chat);
    void setMessageListener(MessagesView listener);
    void setLastIndex(int index);
}
