/*
 * Reads one chat's messages at messages/<chat ID> in one of two ways: as a live Observable fed by
 * a child listener that stays attached, or as a one-shot Single. For the Single, the read's
 * outcome is copied into a TaskCompletionSource. Its task reports to ChatTask on success and to
 * ChatResultCallback on failure.
 */
package app.chatsync;

import com.quanedor.domain.data.entity.chats.ChatWith;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagesSubscription implements io.reactivex.ObservableOnSubscribe, io.reactivex.SingleOnSubscribe {

    public MessagesSubscription(FirebaseChatRepository owner, ChatWith chat, int mode) {
        this.owner = owner;
        this.chat = chat;
    }

    public final ChatWith chat;
    public final FirebaseChatRepository owner;

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        owner.database.getReference(kotlin.jvm.internal.Intrinsics.stringPlus("messages/", chat.getID()))
                .addChildEventListener(new ChatMessageListener(owner, emitter));
    }

    /**
     * Reads once: the fetch runs on the repository's executor and success and failure are both
     * delivered through emitter on the main thread.
     */
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        final com.google.firebase.database.Query messagesQuery = owner.database.getReference(kotlin.jvm.internal.Intrinsics.stringPlus("messages/", chat.getID()));
        final com.google.android.gms.tasks.Task<com.google.firebase.database.DataSnapshot> read = messagesQuery.get();
        Objects.requireNonNull(read);
        final TaskCompletionSource<com.google.firebase.database.DataSnapshot> completionSource = new TaskCompletionSource<>();
        // Copies the read's outcome into completionSource, so a failed get() reaches the failure
        // listener below with its original exception.
        final com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.database.DataSnapshot> fetch = done -> { if (done.isSuccessful()) completionSource.setResult(done.getResult()); else completionSource.setException(done.getException()); };
        read.addOnCompleteListener(fetch);
        final com.google.android.gms.tasks.Task task = completionSource.getTask();
        final var onLoaded = new ChatTask(emitter, owner, chat);
        Objects.requireNonNull(task);
        // The callbacks run here even when the Single was subscribed on a background scheduler, as
        // in MessageCounterSource mode 3.
        final Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, onLoaded);
        task.addOnFailureListener(executor, new ChatResultCallback(emitter));
    }
}
