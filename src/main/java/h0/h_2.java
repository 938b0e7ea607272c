package h0;

import android.content.Context;

import androidx.core.provider.FontRequest;

/**
 * Loads one font request on a worker thread for the asynchronous path: the same load as
 * {@link f_2}, its result handed to the callers waiting under the key.
 */
public final class h_2 extends f_2 {

    public h_2(String key, Context context, FontRequest request, int style) {
        super(key, context, request, style);
    }
}
