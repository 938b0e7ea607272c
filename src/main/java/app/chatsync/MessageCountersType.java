package app.chatsync;

import com.google.firebase.database.GenericTypeIndicator;
import com.quanedor.domain.data.entity.chats.MessageCounters;

/**
 * Names MessageCounters for the typed read of users/&lt;id&gt;.
 */
public final class MessageCountersType extends GenericTypeIndicator<MessageCounters> {
}
