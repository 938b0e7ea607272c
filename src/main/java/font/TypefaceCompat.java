/*
 * Builds Android Typeface objects from font resources and keeps the last 16 results in an LRU
 * cache keyed by resource package, id and style. A static block picks one platform implementation,
 * IMPL, by API level, and all file-based building goes through it. fetchFont handles a provider
 * entry by first trying a named system family, then FontLoader's shared cache, then either a load
 * on the calling thread (which can be bounded by a timeout on FontLoader's executor) or a queued
 * asynchronous load. For a queued load, only the first concurrent caller for a key starts the
 * work. Results that reach the end of fetchFont are cached, and CallbackReceiver forwards provider
 * replies to the caller's ResourcesCompat.FontCallback.
 */
package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

import fonts.AsyncFontLoadTask;
import fonts.CallbackWithHandler;
import fonts.FontLoadTask;
import fonts.FontLoader;
import fonts.PendingRepliesDispatcher;
import fonts.PendingReply;
import fonts.ReplyOnHandlerRunnable;
import fonts.TypefaceFailedRunnable;
import fonts.TypefaceRetrievedRunnable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TypefaceCompat {
    /**
     * Set once in the static block and never changed, so every creation call in this class uses
     * the same implementation for the life of the process.
     */
    public static final TypefaceCompatBaseImpl IMPL;
    /**
     * Holds typefaces under keys from createResourceKey. The font-provider cache in FontLoader is
     * separate and uses request-identifier keys.
     */
    public static final LruCache<String, Typeface> sTypefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IMPL = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            IMPL = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IMPL = new TypefaceCompatApi26Impl();
        } else {
            // the API 24 implementation needs reflectively collected methods
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Method requiredMethod = TypefaceCompatApi24Impl.requiredMethod;
                // Only this check decides between the API 24 path and the legacy path on API 24 to
                // 25. Below API 24, api24Usable stays false and no warning is logged.
                if (requiredMethod == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Usable = requiredMethod != null;
            }
            if (api24Usable) {
                IMPL = new TypefaceCompatApi24Impl();
            } else {
                IMPL = new TypefaceCompatLegacyImpl();
            }
        }
        // LruCache counts each entry as size 1 by default, so this holds 16 typefaces and evicts
        // the least recently used one beyond that.
        sTypefaceCache = new LruCache<>(16);
    }

    public static Typeface createFromResourcesFontFile(
            Context context, Resources resources, int id,
            String path, int style) {
        Typeface typeface = IMPL.createFromResourcesFontFile(context, resources, id, path, style);
        // A null result is returned as is and never cached, so a failed build is tried again on
        // the next call.
        if (typeface != null) {
            String key = createResourceKey(resources, id, style);
            sTypefaceCache.put(key, typeface);
        }
        return typeface;
    }

    public static String createResourceKey(Resources resources, int id, int style) {
        // The key joins the package name, numeric id and style with dashes. For example, package
        // "demo", id 42 and style 1 give "demo-42-1".
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface fetchFont(Context context, FontResourcesParserCompat.FamilyResourceEntry entry,
                                     Resources resources, int resourceId, int style,
                                     ResourcesCompat.FontCallback fontCallback, Handler handler,
                                     boolean isBlocking) {
        Typeface typeface;
        String resourceKey;
        if (entry instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerEntry = (FontResourcesParserCompat.ProviderResourceEntry) entry;
            boolean isBlockingFetch;
            typeface = null;
            // Both a null name and an empty name skip the system-family lookup and go straight to
            // the provider request.
            if (providerEntry.getSystemFontFamilyName() != null && !providerEntry.getSystemFontFamilyName().isEmpty()) {
                String requestedFont = providerEntry.getSystemFontFamilyName();
                Typeface requestedFontTypeface = Typeface.create(requestedFont, Typeface.NORMAL);
                Typeface normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // A result equal to the default normal typeface counts as no match, so typeface
                // stays null and the provider request runs instead.
                if (requestedFontTypeface != null && !requestedFontTypeface.equals(normalTypeface)) {
                    typeface = requestedFontTypeface;
                }
            }
            // A system-family hit returns at once. It is not put in sTypefaceCache, and the
            // callback is posted on the caller's handler.
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                }
                return typeface;
            } else {
                // A blocking fetch happens when blocking is requested and the fetch strategy is 0, or when
                // non-blocking is requested without a callback.
                if (isBlocking) {
                    isBlockingFetch = providerEntry.getFetchStrategy() == 0;
                } else {
                    isBlockingFetch = fontCallback == null;
                }
                // A timeout applies only to blocking calls. The value -1 means no limit, and the
                // branch at the cache miss then loads on the calling thread instead of the
                // executor.
                int timeout = isBlocking ? providerEntry.getTimeout() : -1;
                Handler finalHandler = ResourcesCompat.FontCallback.getHandler(handler);
                // fontCallback may be null here. CallbackReceiver then simply ignores both success
                // and failure.
                CallbackReceiver callbackReceiver = new CallbackReceiver(fontCallback);
                FontRequest request = providerEntry.getRequest();
                CallbackWithHandler replyHandler = new CallbackWithHandler(callbackReceiver, finalHandler);
                if (isBlockingFetch) {
                    // The same key, the request identifier plus style, serves the font cache and groups
                    // concurrent asynchronous requests.
                    resourceKey = request.getIdentifier() + "-" + style;
                    // A cache hit still posts the success callback to finalHandler, and the
                    // typeface is also returned directly to the caller.
                    typeface = FontLoader.typefaceCache.get(resourceKey);
                    if (typeface != null) {
                        finalHandler.post(new TypefaceRetrievedRunnable(replyHandler, callbackReceiver, typeface));
                    } else {
                        if (timeout == -1) {
                            // Runs the whole load on the calling thread, then hands the result to
                            // replyHandler so the callback fires through its handler.
                            FontLoader.FontResult fontResult = FontLoader.loadTypeface(resourceKey, context, request, style);
                            replyHandler.onTypefaceResult(fontResult);
                            typeface = fontResult.typeface;
                        } else {
                            FontLoadTask fontFetchTask = new FontLoadTask(resourceKey, context, request, style);
                            try {
                                // Waits on the shared executor for at most timeout milliseconds.
                                Future future = FontLoader.executor.submit(fontFetchTask);
                                try {
                                    FontLoader.FontResult fontResult =
                                            (FontLoader.FontResult) future.get(timeout, TimeUnit.MILLISECONDS);
                                    replyHandler.onTypefaceResult(fontResult);
                                    typeface = fontResult.typeface;
                                } catch (ExecutionException e) {
                                    // A failure thrown inside the task is not caught by the outer
                                    // InterruptedException handler, so it reaches fetchFont's
                                    // caller as a RuntimeException.
                                    throw new RuntimeException(e);
                                } catch (InterruptedException e) {
                                    throw e;
                                } catch (TimeoutException e) {
                                    // Turning a timeout into InterruptedException sends timeouts
                                    // and interruptions to the same outer handler. That handler
                                    // posts a failure with reason code -3 and leaves typeface
                                    // null.
                                    throw new InterruptedException("timeout");
                                }
                            } catch (InterruptedException e) {
                                FontRequestCallback callback = replyHandler.callback;
                                replyHandler.handler.post(new TypefaceFailedRunnable(replyHandler, callback, -3));
                            }
                        }
                    }
                } else {
                    // Uses the same key scheme as the blocking branch, so both branches share
                    // FontLoader's cache entries and the pending-request map.
                    resourceKey = request.getIdentifier() + "-" + style;
                    typeface = FontLoader.typefaceCache.get(resourceKey);
                    if (typeface != null) {
                        finalHandler.post(new TypefaceRetrievedRunnable(replyHandler, callbackReceiver, typeface));
                    } else {
                        PendingReply pendingCallback = new PendingReply(replyHandler);
                        // The lookup and the insert must happen under FontLoader.lock together.
                        // Otherwise two callers could both find no pending list and both start a
                        // load for the same key.
                        synchronized (FontLoader.lock) {
                            SimpleArrayMap<String, ArrayList<Consumer<FontLoader.FontResult>>> callbacks = FontLoader.pendingRequests;
                            ArrayList<Consumer<FontLoader.FontResult>> pendingReplies = callbacks.getOrDefault(resourceKey, null);
                            // A later caller for a key that is already loading only adds its reply
                            // to the list and returns null. Only the first caller reaches the
                            // executor.
                            if (pendingReplies != null) {
                                pendingReplies.add(pendingCallback);
                                return null;
                            }
                            pendingReplies = new ArrayList<>();
                            pendingReplies.add(pendingCallback);
                            callbacks.put(resourceKey, pendingReplies);
                        }
                        AsyncFontLoadTask fontFetchCallable = new AsyncFontLoadTask(resourceKey, context, request, style);
                        PendingRepliesDispatcher replyDispatcher = new PendingRepliesDispatcher(resourceKey);
                        // new Handler() needs a looper on the current thread, so a thread without
                        // one gets a main-looper handler instead.
                        Handler threadHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        // After queuing, typeface is still null, so fetchFont returns null and
                        // caches nothing. The result arrives only through the callback.
                        FontLoader.executor.execute(new ReplyOnHandlerRunnable<>(threadHandler, fontFetchCallable, replyDispatcher));
                    }
                }
            }
        } else {
            // Any entry that is not a provider entry is treated as a files entry and built on the
            // calling thread by IMPL. A null result is reported to the callback as failure code
            // -3.
            typeface = IMPL.createFromFontFamilyFiles(context, (FontResourcesParserCompat.FontFamilyFilesResourceEntry) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }
        // The cache key comes from the caller's resources and resourceId, not from the provider
        // request identifier.
        if (typeface != null) {
            resourceKey = createResourceKey(resources, resourceId, style);
            sTypefaceCache.put(resourceKey, typeface);
        }
        return typeface;
    }

    /**
     * Adapts FontRequestCallback replies to a ResourcesCompat.FontCallback. It forwards retrieval
     * and failure reasons unchanged and ignores both when the wrapped callback is null.
     */
    public static class CallbackReceiver extends FontRequestCallback {
        public ResourcesCompat.FontCallback callback;

        public CallbackReceiver(ResourcesCompat.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }
    }
}
