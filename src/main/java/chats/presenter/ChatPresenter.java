/*
 * Drives a chat screen for one ChatWith. onCreate shows the chat, registers this presenter as the
 * view's messages listener and reloads the chat repository. onStart subscribes to the repository's
 * messages for this chat, routing each message to ChatListResultFunction and each error to
 * onError. attachMessages stores the MessagesState that those results update. onTextSubmitted
 * sends the text, user id and a seconds timestamp through a lazily created request, and reloads
 * the repository when the send completes.
 */
package chats.presenter;

import com.google.gson.JsonObject;

import app.mvp.base.BasePresenter;
import app.network.request.Request;

import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.contract.MessagesState;
import ui.contract.MessagesView;
import ui.base.ScreenState;
import kotlin.LazyKt;

public final class ChatPresenter extends BasePresenter<ChatView> implements ChatInputListener, MessagesView {
    public final ChatWith chat;
    /**
     * Filled by SendRequestProvider on the first getValue call and reused after that.
     */
    public final Lazy<Request> sender;

    /**
     * Null until the view calls attachMessages; ChatListResultFunction skips its updates while it
     * is null.
     */
    public MessagesState messages;

    @Override
    public void onTextSubmitted(String str) {
        // An empty string sends nothing; a null string throws NullPointerException at length().
        if (!(str.length() == 0)) {
            // The request is created on the first non-empty submit through SendRequestProvider, then
            // reused.
            Request request = sender.getValue();
            String id = chat.getID();
            // Milliseconds are cut down to whole seconds, e.g. 12345 ms becomes "12".
            String createdAt = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            String userId = preferences.getUserId();
            JsonObject params = new JsonObject();
            params.addProperty("createdAt", createdAt);
            params.addProperty("userId", userId);
            params.addProperty("message", str);
            // The chat id travels with the JSON body as a Pair. Success runs
            // SendCompletedCallback, and errors go through PresenterErrorFunction to onError.
            subscribeSimple(request.execute(new Pair<>(id, params)), new SendCompletedCallback(), new PresenterErrorFunction(this));
        }
    }

    final class SendCompletedCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // Runs after a send succeeds; its argument is ignored.
            ChatPresenter.this.getChatRepository().reload();
            return Unit.INSTANCE;
        }

        SendCompletedCallback() {
            super(1);
        }
    }

    final class SendRequestProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Because this is wrapped in a Lazy, it runs at most once per presenter.
            return ChatPresenter.this.getUseCases().getSendMessageRequest();
        }

        SendRequestProvider() {
            super(0);
        }
    }

    @Override
    public Unit onStart() {
        // UnitSupplier is the third callback and only returns Unit.
        subscribeSafely(getChatRepository().loadMessages(chat), new ChatListResultFunction(this), new ErrorHandlerFunction(this), UnitSupplier.INSTANCE);

        return Unit.INSTANCE;
    }


    public ChatPresenter(ChatWith chat) {
        this.chat = chat;
        sender = LazyKt.lazy(new SendRequestProvider());
        new ArrayList();
    }

    @Override
    public void attachMessages(ScreenState state) {
        messages = (MessagesState) state;
    }

    public Unit onCreate() {
        ChatView view = getView();
        if (view != null) {
            view.showChat(this.chat);
        }

        ChatView view2 = getView();
        if (view2 != null) {
            // Registering this presenter lets the view hand it a MessagesState through
            // attachMessages.
            view2.setMessageListener(this);
        }

        getChatRepository().reload();
        return Unit.INSTANCE;
    }

    /**
     * Returns null when no view is attached and Unit otherwise; both error wrappers discard this
     * result.
     */
    public Unit onError(Throwable th) {
        ChatView it = getView();
        if (it != null) {
            it.showMessage(extractErrorMessage(th));
            return Unit.INSTANCE;
        }
        return null;
    }
}
