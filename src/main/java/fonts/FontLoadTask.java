package fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;


/**
 * Loads one font request on a worker thread: the blocking fetch that is waited for with a timeout.
 */
public class FontLoadTask implements Callable<FontLoader.FontResult> {
    public final String key;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public FontLoadTask(String key, Context context, FontRequest request, int style) {
        this.key = key;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public FontLoader.FontResult call() {
        // Blocks until the font is loaded; meant for a worker thread, where a caller can wait on
        // it with a timeout.
        return FontLoader.loadTypeface(key, context, request, style);
    }
}
