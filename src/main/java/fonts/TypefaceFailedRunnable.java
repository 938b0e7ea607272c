package fonts;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Tells the request's callback that the fetch failed, with the reason code; posted to the
 * callback's handler by {@link CallbackWithHandler}.
 */
public final class TypefaceFailedRunnable implements Runnable {
    public final CallbackWithHandler replyHandler;
    public final FontRequestCallback callback;
    public final int reason;

    public TypefaceFailedRunnable(CallbackWithHandler replyHandler, FontRequestCallback callback, int reason) {
        this.replyHandler = replyHandler;
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        // Runs on the callback's handler thread; when posted by CallbackWithHandler, reason is
        // never 0.
        callback.onTypefaceRequestFailed(reason);
    }
}
