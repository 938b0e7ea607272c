package h0;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Tells the request's callback that the fetch failed, with the reason code; posted to the
 * callback's handler by {@link c_2}.
 */
public final class b_2 implements Runnable {
    public final c_2 a;
    public final FontRequestCallback b;
    public final int c;

    public b_2(c_2 replyHandler, FontRequestCallback callback, int reason) {
        this.a = replyHandler;
        this.b = callback;
        this.c = reason;
    }

    @Override
    public void run() {
        b.onTypefaceRequestFailed(c);
    }
}
