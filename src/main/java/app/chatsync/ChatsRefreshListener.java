/*
 * Forwards a swipe-refresh gesture to the chat list's presenter, which reloads the chats.
 */
package app.chatsync;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chats.ChatsFragment;
import app.chats.ChatSearchPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh of the chat list: reloads the chats through the fragment's presenter.
 */
public final class ChatsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatsFragment fragment;

    public ChatsRefreshListener(ChatsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    /**
     * The presenter is fetched on every gesture instead of being kept, so a replaced presenter is
     * still reached; one of another type throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((ChatSearchPresenter) fragment.getPresenter()).refresh();
    }
}
