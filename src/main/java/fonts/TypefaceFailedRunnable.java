package fonts;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Tells the request's callback that the fetch failed, with the reason code; posted to the
 * callback's handler by {@link CallbackWithHandler}.
 */
public final class TypefaceFailedRunnable implements Runnable {
    public final CallbackWithHandler a;
    public final FontRequestCallback b;
    public final int c;

    public TypefaceFailedRunnable(CallbackWithHandler replyHandler, FontRequestCallback callback, int reason) {
        this.a = replyHandler;
        this.b = callback;
        this.c = reason;
    }

    @Override
    public void run() {
        b.onTypefaceRequestFailed(c);
    }
}
