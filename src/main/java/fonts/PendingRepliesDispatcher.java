package fonts;

import androidx.core.util.Consumer;

import java.util.ArrayList;


/**
 * Ends an asynchronous font load: takes the callers waiting under the key out of the pending list
 * and hands each the result.
 */
public final class PendingRepliesDispatcher implements Consumer<FontLoader.FontResult> {
    public final String key;

    public PendingRepliesDispatcher(String key) {
        this.key = key;
    }

    @Override
    public void accept(FontLoader.FontResult result) {
        ArrayList<Consumer<FontLoader.FontResult>> replies;
        synchronized (FontLoader.lock) {
            // Removed under the lock, so each waiting list is handed out only once.
            replies = FontLoader.pendingRequests.remove(key);
        }
        // Null when the key has already been dispatched.
        if (replies == null) {
            return;
        }
        // Replies run outside the lock, so they may take it themselves.
        for (Consumer<FontLoader.FontResult> reply : replies) {
            reply.accept(result);
        }
    }
}
