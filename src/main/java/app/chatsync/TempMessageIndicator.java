package app.chatsync;

import com.google.firebase.database.GenericTypeIndicator;
import com.quanedor.domain.data.entity.chats.TempMessage;

/**
 * Names TempMessage for the typed read of one messages/&lt;chat&gt;/&lt;push id&gt; node.
 */
public final class TempMessageIndicator extends GenericTypeIndicator<TempMessage> {
}
