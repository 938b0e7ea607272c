package h0;

import androidx.core.util.Consumer;

import java.util.ArrayList;

import fonts.FontLoader;

/**
 * Ends an asynchronous font load: takes the callers waiting under the key out of the pending list
 * and hands each the result.
 */
public final class i_2 implements Consumer<FontLoader.FontResult> {
    public final String a;

    public i_2(String key) {
        this.a = key;
    }

    @Override
    public void accept(FontLoader.FontResult result) {
        ArrayList<Consumer<FontLoader.FontResult>> replies;
        synchronized (FontLoader.lock) {
            replies = FontLoader.pendingRequests.remove(a);
        }
        if (replies == null) {
            return;
        }
        for (Consumer<FontLoader.FontResult> reply : replies) {
            reply.accept(result);
        }
    }
}
