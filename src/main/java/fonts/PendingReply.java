package fonts;

import androidx.core.util.Consumer;


/**
 * One waiting caller of an asynchronous font load: the result goes to its callback through
 * {@link CallbackWithHandler}.
 */
public final class PendingReply implements Consumer<FontLoader.FontResult> {
    public final CallbackWithHandler replyHandler;

    public PendingReply(CallbackWithHandler replyHandler) {
        this.replyHandler = replyHandler;
    }

    @Override
    public void accept(FontLoader.FontResult result) {
        // Only forwards; CallbackWithHandler decides which thread the callback runs on.
        replyHandler.onTypefaceResult(result);
    }
}
