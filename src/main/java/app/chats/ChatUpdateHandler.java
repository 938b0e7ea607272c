/*
 * Applies one updated chat to the presenter's current list. It finds the entry with the same ID,
 * replaces it in place and tells the list that the item at that position changed. Nothing changes
 * if no list is attached, its chats are null or no entry matches.
 */
package app.chats;

import kotlin.jvm.internal.Intrinsics;

import com.quanedor.domain.data.entity.chats.ChatWith;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.base.ScreenState;

import ui.contract.ChatsState;

public final class ChatUpdateHandler extends Lambda implements Function1 {
    public final ChatsPresenter presenter;

    public ChatUpdateHandler(ChatsPresenter chatsPresenter) {
        super(1);
        this.presenter = chatsPresenter;
    }

    @Override
    public Object invoke(Object object) {
        ChatWith chatWith = (ChatWith) object;
        Intrinsics.checkNotNullParameter(chatWith, "chat");
        ChatsState chatsState = this.presenter.chatList;
        Integer num = null;
        if (chatsState != null) {
            List<ChatWith> chats = chatsState.getChats();
            if (chats != null) {
                Iterator<ChatWith> it = chats.iterator();
                // index starts at -1 and is incremented before each comparison, so a match at the
                // first element gives 0. Running off the end resets it to -1, which means no
                // match.
                int index = -1;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    index++;
                    if (Intrinsics.areEqual(it.next().getID(), chatWith.getID())) {
                        break;
                    }
                }
                Integer match = Integer.valueOf(index);
                if (!(match.intValue() != -1)) {
                    match = null;
                }
                if (match != null) {
                    int intValue = match.intValue();
                    num = Integer.valueOf(intValue);
                    // Replacing instead of appending keeps the list size and positions stable. For
                    // example, a match at index 3 overwrites element 3, and then position 3 is
                    // notified.
                    chats.set(intValue, chatWith);
                }
                if (num != null) {
                    int changedIndex = num.intValue();
                    ScreenState listState = this.presenter.chatList;
                    if (listState != null) {
                        listState.notifyItemChanged(changedIndex);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
