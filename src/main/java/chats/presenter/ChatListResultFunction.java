/*
 * Kotlin function reference to ChatPresenter's chatListResult, used by ChatPresenter.onStart as
 * the handler for each loaded Message. Each call appends the message to the presenter's
 * MessagesState list and sets the chat name from the chat's first name. It then reports the added
 * index to that state and, when a view is attached, sends the view the list's last index. Every
 * step reads presenter.messages again, and each step is skipped while it is null.
 */
package chats.presenter;

import app.util.ViewUtils;

import com.quanedor.domain.data.entity.chats.Message;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.contract.MessagesState;

public final class ChatListResultFunction extends FunctionReferenceImpl implements Function1 {
    public ChatListResultFunction(Object chatPresenter) {
        // The arity of 1 and the signature string identify the referenced presenter method; the
        // presenter becomes this.receiver.
        super(1, chatPresenter, ChatPresenter.class, "chatListResult", "chatListResult(Lcom/quanedor/domain/data/entity/chats/Message;)V", 0);
    }

    // Adds the received message to the list state and passes the new last index to the view.
    @Override
    public Object invoke(Object p1) {
        Message message = (Message) p1;
        ChatPresenter presenter = (ChatPresenter) this.receiver;
        // messages stays null until attachMessages hands the presenter a state. Until then every
        // step here is skipped.
        MessagesState state = presenter.messages;
        if (state != null) {
            List<Message> list = state.getMessages();
            if (list != null) {
                list.add(message);
            }
        }
        MessagesState state1 = presenter.messages;
        if (state1 != null) {
            state1.setChatName(presenter.chat.getFirstName());
        }
        MessagesState state2 = presenter.messages;
        Integer lastIndex = null;
        if (state2 != null) {
            List<Message> list = state2.getMessages();
            // The added index is size minus one, e.g. a list that now holds 3 messages gives 2; a
            // null list passes null to ViewUtils.orZero.
            state2.notifyMessageAdded(ViewUtils.orZero(list == null ? null : Integer.valueOf(list.size() - 1)));
        }
        // The view is updated only while one is attached to the presenter.
        ChatView view = presenter.getView();
        if (view != null) {
            MessagesState state3 = presenter.messages;
            if (state3 != null) {
                List<Message> list = state3.getMessages();
                if (list != null) {
                    // Kotlin's lastIndex is size minus one, so it is -1 for an empty list;
                    // lastIndex stays null when the state or its list is null.
                    lastIndex = CollectionsKt.getLastIndex(list);
                }
            }
            view.setLastIndex(ViewUtils.orZero(lastIndex));
        }
        return Unit.INSTANCE;
    }
}
