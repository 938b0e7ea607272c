/*
 * Feeds chat messages added under a database location into an RxJava emitter as Message objects,
 * each marked as sent by the current user or not. Removals, changes, moves and cancellation do
 * nothing, so they never end or fail the stream.
 */
package app.chatsync

import com.quanedor.domain.data.entity.chats.Message
import com.quanedor.domain.data.entity.chats.TempMessage

class ChatMessageListener(val repository: FirebaseChatRepository, val listener: io.reactivex.ObservableEmitter<Message>) : com.google.firebase.database.ChildEventListener {

    /**
     * A snapshot with no value yields an empty Message. isMy is true only when the sender matches
     * the current user.
     */
    override fun onChildAdded(snapshot: com.google.firebase.database.DataSnapshot, previousChildName: String?) {
        val tempMessage: TempMessage? = snapshot.getValue(TempMessageIndicator())
        val message = if (tempMessage == null) Message() else repository.toMessage(tempMessage)
        // The copy keeps every field and only overrides isMy.
        listener.onNext(message.copy(isMy = message.userId == repository.preferences.currentUserId()))
    }

    override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
    override fun onChildRemoved(snapshot: com.google.firebase.database.DataSnapshot) {}
    override fun onChildChanged(snapshot: com.google.firebase.database.DataSnapshot, previousChildName: String?) {}
    override fun onChildMoved(snapshot: com.google.firebase.database.DataSnapshot, previousChildName: String?) {}
}
