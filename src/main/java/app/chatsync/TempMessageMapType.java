package app.chatsync;

import com.google.firebase.database.GenericTypeIndicator;
import com.quanedor.domain.data.entity.chats.TempMessage;

import java.util.Map;

/**
 * Names the push-id to TempMessage map for the typed read of messages/&lt;chat&gt;.
 */
public final class TempMessageMapType extends GenericTypeIndicator<Map<String, TempMessage>> {
}
