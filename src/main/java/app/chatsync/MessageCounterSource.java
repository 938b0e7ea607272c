/*
 * One class plays three roles, chosen by the interface the caller uses. As ObservableOnSubscribe
 * it listens to the current user's node. As OnSuccessListener it rewrites that node's message
 * counters. As Function it maps a ChatWith to a stream chosen by mode: 2 builds a per-chat
 * pipeline, 3 a one-shot Single, and any other mode a live Observable.
 */
package app.chatsync;

import com.quanedor.domain.data.entity.chats.ChatWith;
import com.quanedor.domain.data.entity.chats.MessageCounters;

import com.google.android.gms.tasks.TaskCompletionSource;


import com.google.firebase.database.DatabaseReference;

public final class MessageCounterSource implements io.reactivex.ObservableOnSubscribe, com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Function {

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        owner.database.getReference(kotlin.jvm.internal.Intrinsics.stringPlus("users/", owner.preferences.getUserId()))
                .addValueEventListener(new UserSnapshotListener(owner, emitter, emitter));
    }


    @Override
    public void onSuccess(Object o) {
        final com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) o;
        final MessageCounters counters = snapshot.getValue(new MessageCountersType());
        // A missing counters node counts as zero messages.
        final int totalMessages = counters == null ? 0 : counters.getTotalMessages();
        DatabaseReference user = owner.database.getReference("users")
                .child(owner.preferences.getUserId());
        // Both constructor arguments take the same total: 7 stored messages give
        // MessageCounters(7, 7), and a missing node gives (0, 0).
        final var count = new MessageCounters(totalMessages, totalMessages);
        final String lastKey = user.getKey();
        // A key that starts with a dot, such as a user ID of .info, is refused before any write.
        if (lastKey != null && lastKey.startsWith(".")) {
            throw new com.google.firebase.database.DatabaseException(new StringBuilder("Invalid write location: ").append(user.toString()).toString());
        }
        java.util.Objects.requireNonNull(count);
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        // The write's outcome settles completionSource: null on success, or the database error
        // turned into an exception.
        final DatabaseReference.CompletionListener completion = (error, ref) -> { if (error == null) completionSource.setResult(null); else completionSource.setException(error.toException()); };
        user.setValue(count, null, completion);
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 2: {
                final var chat = (ChatWith) o;
                ChatProvider chatProvider = new ChatProvider(chat);
                // Mode 4 matches no case, so each chat becomes the default Observable over its
                // messages. Each item is then mapped by a ChatResultCallback that holds that chat.
                io.reactivex.Observable source = io.reactivex.Observable.fromCallable(chatProvider)
                        .flatMap(new MessageCounterSource(owner, 4));
                ChatResultCallback counterMapper = new ChatResultCallback(chat);
                return source.map(counterMapper);
            }
            case 3: {
                final ChatWith chat = (ChatWith) o;
                MessagesSubscription subscription = new MessagesSubscription(owner, chat, 1);
                // Single.create selects the SingleEmitter overload of MessagesSubscription. Only
                // this branch is moved to the background scheduler.
                return io.reactivex.Single.create(subscription).subscribeOn(owner.schedulers.background());
            }
            default: {
                final ChatWith chat = (ChatWith) o;
                MessagesSubscription subscription = new MessagesSubscription(owner, chat, 0);
                return io.reactivex.Observable.create(subscription);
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
