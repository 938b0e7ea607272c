package fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Hands a fetched typeface to the request's callback; posted to the callback's handler by
 * {@link CallbackWithHandler}.
 */
public final class TypefaceRetrievedRunnable implements Runnable {
    public final CallbackWithHandler a;
    public final FontRequestCallback b;
    public final Typeface c;

    public TypefaceRetrievedRunnable(CallbackWithHandler replyHandler, FontRequestCallback callback, Typeface typeface) {
        this.a = replyHandler;
        this.b = callback;
        this.c = typeface;
    }

    @Override
    public void run() {
        b.onTypefaceRetrieved(c);
    }
}
