package fonts;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;


/**
 * A font request's callback with the handler it is called on: a result is posted there, the
 * typeface when the load succeeded (code 0), else the failure code.
 */
public final class CallbackWithHandler {
    public final FontRequestCallback a;
    public final Handler b;

    public CallbackWithHandler(FontRequestCallback callback, Handler callbackHandler) {
        this.a = callback;
        this.b = callbackHandler;
    }

    public void a(FontLoader.FontResult result) {
        if (result.resultCode == 0) {
            b.post(new TypefaceRetrievedRunnable(this, a, result.typeface));
        } else {
            b.post(new TypefaceFailedRunnable(this, a, result.resultCode));
        }
    }
}
