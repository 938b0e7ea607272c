/*
 * Success callback bound to a ChatsPresenter. It appends the fetched page to the attached list,
 * notifies the inserted range and subscribes to updates for just those chats, which
 * ChatUpdateHandler applies. It then clears the loading flag and the view's loading indicator.
 */
package app.chats;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.BasePresenter;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import ui.contract.ChatsState;

public final class ChatsResultHandler extends FunctionReference implements Function1 {
    public ChatsResultHandler(Object obj) {
        super(1, obj, ChatsPresenter.class, "onChatsResult", "onChatsResult(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object object) {
        List list = (List) object;
        Intrinsics.checkNotNullParameter(list, "p0");
        ChatsPresenter chatsPresenter = (ChatsPresenter) this.receiver;
        ChatsState chatsState = chatsPresenter.chatList;
        if (chatsState != null) {
            // size is read before addAll, so it is the first inserted position. For example, 20
            // existing chats plus 10 new ones notify 10 items from position 20.
            int size = chatsState.getChats().size();
            chatsState.getChats().addAll(list);
            chatsState.notifyItemRangeInserted(size, list.size());
            BasePresenter.subscribeSafelyWithDefaults(chatsPresenter, chatsPresenter.getChatRepository().observeChatUpdates(list), new ChatUpdateHandler(chatsPresenter), null, null, 6, null);
        }
        // The loading flag is cleared whether or not a list is attached, so a later loadChats
        // fetches again.
        chatsPresenter.loading = false;
        ChatsView view = chatsPresenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
