package fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Hands a fetched typeface to the request's callback; posted to the callback's handler by
 * {@link CallbackWithHandler}.
 */
public final class TypefaceRetrievedRunnable implements Runnable {
    public final CallbackWithHandler replyHandler;
    public final FontRequestCallback callback;
    public final Typeface typeface;

    public TypefaceRetrievedRunnable(CallbackWithHandler replyHandler, FontRequestCallback callback, Typeface typeface) {
        this.replyHandler = replyHandler;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // Posted only for result code 0; the typeface goes on as received, without a null check.
        callback.onTypefaceRetrieved(typeface);
    }
}
