package fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

/**
 * Loads one font request on a worker thread for the asynchronous path: the same load as
 * {@link FontLoadTask}, its result handed to the callers waiting under the key.
 */
public final class AsyncFontLoadTask extends FontLoadTask {

    public AsyncFontLoadTask(String key, Context context, FontRequest request, int style) {
        // Only the type differs from FontLoadTask; the load itself is inherited.
        super(key, context, request, style);
    }
}
