package fonts;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;


/**
 * A font request's callback with the handler it is called on: a result is posted there, the
 * typeface when the load succeeded (code 0), else the failure code.
 */
public final class CallbackWithHandler {
    public final FontRequestCallback callback;
    public final Handler handler;

    public CallbackWithHandler(FontRequestCallback callback, Handler callbackHandler) {
        this.callback = callback;
        this.handler = callbackHandler;
    }

    public void onTypefaceResult(FontLoader.FontResult result) {
        // 0 means success; any other code goes to the failure callback unchanged.
        if (result.resultCode == 0) {
            // Posted rather than called, so the callback runs on the handler's thread.
            handler.post(new TypefaceRetrievedRunnable(this, callback, result.typeface));
        } else {
            handler.post(new TypefaceFailedRunnable(this, callback, result.resultCode));
        }
    }
}
