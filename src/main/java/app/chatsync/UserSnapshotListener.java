package app.chatsync;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quanedor.domain.data.entity.chats.MessageCounters;

import io.reactivex.ObservableEmitter;

/**
 * Listens to users/&lt;me&gt; and emits the unread count, total minus read; a missing node counts
 * as nothing unread. A cancelled listener ends the stream with the error.
 */
public final class UserSnapshotListener implements ValueEventListener {
    public final FirebaseChatRepository owner;
    public final ObservableEmitter counts;
    public final ObservableEmitter errors;

    public UserSnapshotListener(FirebaseChatRepository owner, ObservableEmitter counts, ObservableEmitter errors) {
        this.owner = owner;
        this.counts = counts;
        this.errors = errors;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        MessageCounters counters = snapshot.getValue(new MessageCountersType());
        // For example, 12 total and 9 read emits 3.
        counts.onNext(counters == null ? 0 : counters.getTotalMessages() - counters.getReadMessages());
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // tryOnError drops the error instead of raising it when the stream is already disposed.
        errors.tryOnError(error.toException());
    }
}
