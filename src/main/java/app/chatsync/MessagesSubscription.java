package app.chatsync;

import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.Objects;
import java.util.concurrent.Executor;

import w7.w_2;

public final class MessagesSubscription implements q9.f_2 {

    /**
     * The mode argument is accepted but not stored.
     */
    public MessagesSubscription(FirebaseChatRepository owner, ChatWith chat, int mode) {
        this.owner = owner;
        this.chat = chat;
    }

    public final ChatWith chat;
    public final FirebaseChatRepository owner;

    @Override
    public void a(q9.e_2 emitter) {
        // Keeps a listener on messages/<chat id>, so the emitter receives every later change, not
        // just one read.
        owner.database.a(w.e_2.o("messages/", chat.getID()))
                .a(new MessageSnapshotListener(owner, emitter));
    }

    /**
     * Reads once: the fetch runs on the repository's executor and success and failure are both
     * delivered through emitter on a6.j_2.a.
     */
    public void loadMessages(q9.k_2 emitter) {
        final r7.p_2 messagesQuery = owner.database.a(w.e_2.o("messages/", chat.getID()));
        final w7.m_2 repo = messagesQuery.a;
        Objects.requireNonNull(repo);
        final a6.i_2 completionSource = new a6.i_2<>();
        final w_2 fetch = new w_2(repo, messagesQuery, completionSource);
        ((z7.b_2) repo.h.e).a.execute(fetch);
        final a6.p_2 task = completionSource.a;
        final var onLoaded = new MessagesLoadedListener(emitter, owner, chat);
        Objects.requireNonNull(task);
        final Executor executor = a6.j_2.a;
        task.f(executor, onLoaded);
        task.d(executor, new ChatResultCallback(emitter));
    }
}
