package app.chatsync

import com.quanedor.domain.data.entity.chats.Message
import com.quanedor.domain.data.entity.chats.TempMessage

class ChatMessageListener(val repository: ChatRepository, val listener: q9.e_2) : r7.a_2 {

    /**
     * A snapshot with no value yields an empty Message. uid is true only when the sender matches
     * the current user.
     */
    override fun b(snapshot: r7.c_2, previousChildName: String?) {
        val tempMessage: TempMessage? = snapshot.a(TempMessageIndicator())
        val message = if (tempMessage == null) Message() else repository.toMessage(tempMessage)
        (listener as aa.b_2.a_2).c(message.copy(uid = message.userId == repository.preferences.currentUserId()))
    }

    /**
     * Only additions are forwarded; errors, changes, moves and removals are ignored.
     */
    override fun a(error: r7.d_2) {}
    override fun c(snapshot: r7.c_2) {}
    override fun d(snapshot: r7.c_2, previousChildName: String?) {}
    override fun e(snapshot: r7.c_2, previousChildName: String?) {}
}
