package h0;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import fonts.FontLoader;

/**
 * A font request's callback with the handler it is called on: a result is posted there, the
 * typeface when the load succeeded (code 0), else the failure code.
 */
public final class c_2 {
    public final FontRequestCallback a;
    public final Handler b;

    public c_2(FontRequestCallback callback, Handler callbackHandler) {
        this.a = callback;
        this.b = callbackHandler;
    }

    public void a(FontLoader.FontResult result) {
        if (result.resultCode == 0) {
            b.post(new a_2(this, a, result.typeface));
        } else {
            b.post(new b_2(this, a, result.resultCode));
        }
    }
}
