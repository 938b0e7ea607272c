package h0;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Hands a fetched typeface to the request's callback; posted to the callback's handler by
 * {@link c_2}.
 */
public final class a_2 implements Runnable {
    public final c_2 a;
    public final FontRequestCallback b;
    public final Typeface c;

    public a_2(c_2 replyHandler, FontRequestCallback callback, Typeface typeface) {
        this.a = replyHandler;
        this.b = callback;
        this.c = typeface;
    }

    @Override
    public void run() {
        b.onTypefaceRetrieved(c);
    }
}
