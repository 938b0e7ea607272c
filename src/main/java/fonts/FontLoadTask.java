package fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;


/**
 * Loads one font request on a worker thread: the blocking fetch that is waited for with a timeout.
 */
public class FontLoadTask implements Callable<FontLoader.FontResult> {
    public final String a;
    public final Context b;
    public final FontRequest c;
    public final int d;

    public FontLoadTask(String key, Context context, FontRequest request, int style) {
        this.a = key;
        this.b = context;
        this.c = request;
        this.d = style;
    }

    @Override
    public FontLoader.FontResult call() {
        return FontLoader.loadTypeface(a, b, c, d);
    }
}
