/*
 * Drives a paged, searchable chat list. loadChats requests the next page using the current list
 * size as offset and the current search text, and ChatsResultHandler or ChatsErrorHandler receives
 * the outcome. The loading flag stops overlapping page requests; either handler or dropRequest
 * clears it. search, refresh and onPause empty the list and load again from offset 0, and
 * onItemBound fetches more as binding nears the end.
 */
package app.chats;

import app.mvp.base.BasePresenter;
import app.util.ToastUtils;
import app.util.ViewUtils;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.enums.Title;
import com.quanedor.domain.data.entity.main.RequestBody;

import repository.ChatRepository;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.base.ScreenState;

import ui.contract.ChatsState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

public final class ChatsPresenter extends BasePresenter<ChatsView> implements ChatSearchPresenter, ui.contract.ChatsView {
    public ChatsState chatList;
    /**
     * The repository is taken from the profile store on first use, not at construction.
     */
    public final Lazy chatRepository;
    /**
     * True while a page request is in flight; loadChats returns early while it is set.
     */
    public boolean loading;
    public String searchText;

    public ChatsPresenter() {
        final class RepositoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ChatsPresenter.this.getProfileStore().getRepository();
            }

            public RepositoryProvider() {
                super(0);
            }
        }
        this.chatRepository = LazyKt.lazy(new RepositoryProvider());
        this.searchText = "";
    }

    public final void loadChats() {
        // Returning while loading prevents a second request for the same offset, which could
        // append the same page twice.
        if (this.loading) {
            return;
        }
        this.loading = true;
        ChatsView view = getView();
        if (view != null) {
            view.setLoading(true);
        }
        ChatRepository chatRepository = (ChatRepository) this.chatRepository.getValue();
        ChatsState chatsState = this.chatList;
        Integer num = null;
        if (chatsState != null) {
            List<ChatWith> chats = chatsState.getChats();
            if (chats != null) {
                num = Integer.valueOf(chats.size());
            }
        }
        // The offset is the number of chats already held, or 0 when no list is attached. For
        // example, 20 loaded chats give offset 20.
        int offset = ViewUtils.orZero(num);
        // The subscription key "chats" is the one dropRequest cancels.
        subscribeList("chats", chatRepository.fetchChats(new RequestBody("", offset, this.searchText, "", false)), new ChatsResultHandler(this), new ChatsErrorHandler(this));
    }

    /** A new search drops the page request in flight, so the newest text is the one loaded. */
    private void dropRequest() {
        cancelListRequest("chats");
        this.loading = false;
    }

    @Override
    public void search(String str) {
        List<ChatWith> chats;
        Intrinsics.checkNotNullParameter(str, "text");
        // Dropping first also clears loading, so the guard does not skip the loadChats call at the
        // end.
        dropRequest();
        this.searchText = str;
        ChatsState chatsState = this.chatList;
        // Emptying the list resets the next offset to 0, so the new search starts from the first
        // page.
        if (chatsState != null && (chats = chatsState.getChats()) != null) {
            chats.clear();
        }
        ScreenState listState = this.chatList;
        if (listState != null) {
            listState.notifyDataSetChanged();
        }
        loadChats();
    }

    @Override
    public void refresh() {
        dropRequest();
        ChatsState chatsState = this.chatList;
        // Unlike search, nothing is reloaded when no list is attached.
        if (chatsState != null) {
            chatsState.getChats().clear();
            chatsState.notifyDataSetChanged();
            loadChats();
        }
    }

    @Override
    public void onItemBound(int position) {
        ChatsState chatsState = this.chatList;
        if (chatsState != null) {
            // Loads more when the bound position is exactly five before the end. With 25 chats,
            // binding position 20 triggers a fetch. Only equality is tested, so other positions
            // trigger nothing.
            int threshold = position + 5;
            List<ChatWith> safeChats = ToastUtils.orEmpty(chatsState == null ? null : chatsState.getChats());
            boolean reachedEnd = false;
            if (threshold == safeChats.size()) {
                reachedEnd = true;
            }
            if (reachedEnd) {
                loadChats();
            }
        }
    }

    @Override
    public void attachView(ScreenState listState) {
        this.chatList = (ChatsState) listState;
        // Detaching with null clears the presenter's disposables.
        if (listState == null) {
            disposables.clear();
        }
    }

    @Override
    public Unit ensureLoaded() {
        ChatsState chatsState = this.chatList;
        // Only an empty or absent list triggers a load, so a list that already has items keeps
        // them.
        if (ToastUtils.orEmpty(chatsState == null ? null : chatsState.getChats()).isEmpty()) {
            loadChats();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit onCreate() {
        ChatsView view = getView();
        if (view != null) {
            view.initViews();
        }
        ChatsView view2 = getView();
        if (view2 != null) {
            view2.attachPresenter(this);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit onPause() {
        ChatsState chatsState = this.chatList;
        if (chatsState != null) {
            List<ChatWith> chats = chatsState.getChats();
            if (chats != null) {
                chats.clear();
            }
        }
        ScreenState listState = this.chatList;
        if (listState != null) {
            listState.notifyDataSetChanged();
        }
        loadChats();
        getNavigator().navigateTo(Title.CHATS);
        return Unit.INSTANCE;
    }

    @Override
    public Unit loadChatDetails(ChatWith chatWith) {
        Unit result;
        Intrinsics.checkNotNullParameter(chatWith, "item");
        ChatsView view = getView();
        // Returns null instead of Unit when no view is attached.
        if (view == null) {
            result = null;
        } else {
            view.openChat(chatWith);
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public void showMessage(int resId) {
        ChatsView view = getView();
        if (view != null) {
            view.showMessage(resId);
        }
    }
}
