/*
 * Loads a typeface for a font request and returns it with an int result code, caching successful
 * loads under a caller-chosen key. A cache hit returns at once. Otherwise fonts are fetched
 * synchronously, the outcome is reduced to one code, and a typeface is created only when that code
 * is 0. The class also holds static state: a lock, a map from keys to lists of result consumers,
 * and a one-thread executor.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.util.Consumer;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FontLoader {

    public static FontResult loadTypeface(
            String key,
            Context context,
            FontRequest request,
            int style) {
        var typeface = typefaceCache.get(key);
        if (typeface != null) return new FontResult(typeface);
        FontsContractCompat.FontFamilyResult result;
        try {
            // Runs on the calling thread with no cancellation signal; a missing provider package
            // ends with code -1.
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
        // Starts at 1, so a status-0 result with no font entries still returns code 1.
        int resultCode = 1;
        switch (result.getStatusCode()) {
            case 0: {
                var entries = result.getFonts();
                if (entries == null || entries.length == 0) break;
                resultCode = 0;
                // The first font with a non-zero code decides the result
                for (var fontEntry : entries) {
                    final int statusCode = fontEntry.getResultCode();
                    if (statusCode == 0) continue;
                    // Example: entry codes [0, 0, 3] give 3, and [0, -5] give -3, since every
                    // negative code becomes -3.
                    if (statusCode < 0) {
                        resultCode = -3;
                    } else {
                        resultCode = statusCode;
                    }
                    break;
                }
            }
            break;
            case 1: {
                // Status 1 maps to -2, and any other non-zero status maps to -3.
                resultCode = -2;
            }
            break;
            default: {
                resultCode = -3;
            }
            break;
        }
        if (resultCode != 0) return new FontResult(resultCode);
        var entries = result.getFonts();
        final var created = TypefaceCompat.createFromFontInfo(context, null, entries, style);
        if (created != null) {
            // Only created typefaces are cached; any failure is fetched again on the next call.
            typefaceCache.put(key, created);
            return new FontResult(created);
        }
        return new FontResult(-3);
    }

    public static final class FontResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }

        /**
         * Every call in loadTypeface passes a non-zero code here, so code 0 always comes with a
         * typeface.
         */
        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }
    }

    public static final Object lock = new Object();

    public static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new SimpleArrayMap<>();

    public static final ExecutorService executor;

    static {
        // Core size 0 with an unbounded queue: the pool starts a thread only when none is running.
        // At most one thread takes tasks in FIFO order, and it exits after 10 seconds idle.
        final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                0 /* corePoolSize */, 1, 10000 /* keepAliveTime */, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), new FontThreadFactory(
                "fonts-androidx", 10));
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
    }

    /**
     * In-memory cache of loaded typefaces.
     */
    public static final LruCache<String, Typeface> typefaceCache =
            new LruCache<>(16);
}
