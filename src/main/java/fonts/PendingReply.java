package fonts;

import androidx.core.util.Consumer;


/**
 * One waiting caller of an asynchronous font load: the result goes to its callback through
 * {@link CallbackWithHandler}.
 */
public final class PendingReply implements Consumer<FontLoader.FontResult> {
    public final CallbackWithHandler a;

    public PendingReply(CallbackWithHandler replyHandler) {
        this.a = replyHandler;
    }

    @Override
    public void accept(FontLoader.FontResult result) {
        a.a(result);
    }
}
