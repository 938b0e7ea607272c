package app.chatsync;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.MessageCounters;

import e8.q_2;

import java.util.regex.Pattern;

import w5.t_2;

/**
 * Behaviour of apply depends on mode: 2 pairs a chat with its counters, 3 subscribes to messages
 * on the background scheduler, anything else wraps a plain subscription.
 */
public final class MessageCounterSource implements q9.f_2, a6.e_2, u9.c_2 {

    @Override
    public void a(q9.e_2 emitter) {
        owner.database.a(w.e_2.o("users/", owner.preferences.getUserId()))
                .a(new UserSnapshotListener(owner, emitter, emitter));
    }


    @Override
    public void c(Object o) {
        final r7.c_2 snapshot = (r7.c_2) o;
        final MessageCounters counters = snapshot.a(new MessageCountersType());
        // A missing counters node counts as zero messages after d.b_2.l.
        final int totalMessages = d.b_2.l(counters == null ? null : Integer.valueOf(counters.getTotalMessages()));
        r7.g_2 user = owner.database.a("users")
                .d(owner.preferences.getUserId());
        // Writes both counter fields as the same total, marking every message as seen.
        final var count = new MessageCounters(totalMessages, totalMessages);
        final e8.n_2 priority = q_2.j(user.b, null);
        final w7.j_2 path = user.b;
        final Pattern pattern = z7.m_2.a;
        final e8.b_2 lastKey = path.h();
        // Keys beginning with "." are reserved, so writing under such a location throws before any
        // data is sent.
        if (lastKey != null && lastKey.a.startsWith(".")) {
            throw new r7.e_2(android.support.v4.media.e_2.a("Invalid write location: ").append(path.toString()).toString());
        }
        new t_2(user.b).f(count);
        final Object json = a8.a_2.e(count);
        z7.m_2.c(json);
        final e8.n_2 node = e8.o_2.b(json, priority);
        final char[] chars = z7.l_2.a;
        final a6.i_2 completionSource = new a6.i_2<>();
        final z7.k_2 completion = new z7.k_2(completionSource);
        final z7.e_2 pending = new z7.e_2<>(completionSource.a, completion);
        // The write is queued on the repository; its result is only visible through the completion
        // source, which nothing here waits on.
        user.a.p(new r7.f_2(user, node, pending));
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 2: {
                final var chat = (ChatWith) o;
                ChatProvider chatProvider = new ChatProvider(chat);
                q9.d_2 source = new aa.f_2<>(chatProvider)
                        .b(new MessageCounterSource(owner, 4));
                ChatResultCallback counterMapper = new ChatResultCallback(chat);
                return new aa.i_2<>(source, counterMapper);
            }
            case 3: {
                final ChatWith chat = (ChatWith) o;
                MessagesSubscription subscription = new MessagesSubscription(owner, chat, 1);
                return new ba.a_2<>(subscription).g(owner.schedulers.background());
            }
            default: {
                final ChatWith chat = (ChatWith) o;
                MessagesSubscription subscription = new MessagesSubscription(owner, chat, 0);
                return new aa.b_2<>(subscription);
            }
        }
    }

    public final int mode;
    public final FirebaseChatRepository owner;

    public MessageCounterSource(FirebaseChatRepository owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

}
