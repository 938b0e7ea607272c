package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import fonts.m_2;
import fonts.o_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Picks one platform implementation when the class loads and keeps a cache of typefaces built from
 * resources, shared by all callers.
 */
public class TypefaceCompat {
    public static final TypefaceCompatBaseImpl IMPL;
    public static final q.f_2<String, Typeface> sTypefaceCache;

    static {
        // Checks run from the newest API level down, so each device gets the highest
        // implementation it supports.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new TypefaceCompatApi26Impl();
        } else {
            // the API 24 implementation needs reflectively collected methods
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                Method requiredMethod = TypefaceCompatApi24Impl.requiredMethod;
                if (requiredMethod == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                // On API 24 and 25 that implementation is used only if the reflective method was
                // found; otherwise, and on every level below 24, the legacy implementation is
                // used.
                api24Usable = requiredMethod != null;
            }
            if (api24Usable) {
                IMPL = new TypefaceCompatApi24Impl();
            } else {
                IMPL = new TypefaceCompatLegacyImpl();
            }
        }
        // The cache is created with capacity 16 and keyed by createResourceKey.
        sTypefaceCache = new q.f_2<>(16);
    }

    public static Typeface createFromResourcesFontFile(
            Context context, Resources resources, int id,
            String path, int style) {
        // Only a non-null typeface is cached; a failed load returns null and leaves the cache
        // unchanged.
        Typeface typeface = IMPL.createFromResourcesFontFile(context, resources, id, path, style);
        if (typeface != null) {
            String key = createResourceKey(resources, id, style);
            sTypefaceCache.b(key, typeface);
        }
        return typeface;
    }

    /**
     * The key joins package name, resource id and style with dashes, e.g. "pkg-7-1" for id 7 and
     * style 1.
     */
    public static String createResourceKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    /**
     * Provider entries first try a named system font, then fetch through the provider, blocking or
     * asynchronously; other entries are built from font files.
     */
    public static Typeface fetchFont(Context context, c0.c_2.a_2 entry,
                                     Resources resources, int resourceId, int style,
                                     c0.e_2.a_2 fontCallback, Handler handler,
                                     boolean isBlocking) {
        Typeface typeface;
        String resourceKey;
        if (entry instanceof c0.c_2.d_2) {
            c0.c_2.d_2 providerEntry = (c0.c_2.d_2) entry;
            boolean isBlockingFetch;
            typeface = null;
            if (providerEntry.d != null && !providerEntry.d.isEmpty()) {
                String requestedFont = providerEntry.d;
                Typeface requestedFontTypeface = Typeface.create(requestedFont, 0);
                Typeface normalTypeface = Typeface.create(Typeface.DEFAULT, 0);
                // A name that resolves to the same typeface as the default is treated as not
                // found; only a distinct typeface counts.
                if (requestedFontTypeface != null && !requestedFontTypeface.equals(normalTypeface)) {
                    typeface = requestedFontTypeface;
                }
            }
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.b(typeface, handler);
                }
                return typeface;
            } else {
                // A blocking fetch happens when blocking is requested and field c is 0, or when
                // non-blocking is requested without a callback.
                if (isBlocking) {
                    isBlockingFetch = providerEntry.c == 0;
                } else {
                    isBlockingFetch = fontCallback == null;
                }
                // A timeout applies only when blocking; -1 means the fetch runs on the calling
                // thread with no limit.
                int timeout = isBlocking ? providerEntry.b : -1;
                Handler finalHandler = c0.e_2.a_2.c(handler);
                CallbackReceiver callbackReceiver = new CallbackReceiver(fontCallback);
                h0.e_2 request = providerEntry.a;
                h0.c_2 replyHandler = new h0.c_2(callbackReceiver, finalHandler);
                if (isBlockingFetch) {
                    // The same key, request.e plus style, serves the font cache and groups
                    // concurrent asynchronous requests.
                    resourceKey = request.e + "-" + style;
                    typeface = h0.j_2.a.a(resourceKey);
                    if (typeface != null) {
                        // Even a cache hit replies through the handler, so the callback never runs
                        // synchronously here.
                        finalHandler.post(new h0.a_2(replyHandler, callbackReceiver, typeface));
                    } else {
                        if (timeout == -1) {
                            h0.j_2.a_2 fontResult = h0.j_2.a(resourceKey, context, request, style);
                            replyHandler.a(fontResult);
                            typeface = fontResult.a;
                        } else {
                            h0.f_2 fontFetchTask = new h0.f_2(resourceKey, context, request, style);
                            try {
                                Future future = h0.j_2.b.submit(fontFetchTask);
                                try {
                                    h0.j_2.a_2 fontResult =
                                            (h0.j_2.a_2) future.get(timeout, TimeUnit.MILLISECONDS);
                                    replyHandler.a(fontResult);
                                    typeface = fontResult.a;
                                } catch (ExecutionException e) {
                                    throw new RuntimeException(e);
                                } catch (InterruptedException e) {
                                    throw e;
                                } catch (TimeoutException e) {
                                    // A timeout is rethrown as InterruptedException so it shares
                                    // the catch below, which posts failure code -3 and leaves
                                    // typeface null.
                                    throw new InterruptedException("timeout");
                                }
                            } catch (InterruptedException e) {
                                m_2 callback = replyHandler.a;
                                replyHandler.b.post(new h0.b_2(replyHandler, callback, -3));
                            }
                        }
                    }
                } else {
                    resourceKey = request.e + "-" + style;
                    typeface = h0.j_2.a.a(resourceKey);
                    if (typeface != null) {
                        finalHandler.post(new h0.a_2(replyHandler, callbackReceiver, typeface));
                    } else {
                        h0.g_2 pendingCallback = new h0.g_2(replyHandler);
                        // An existing list under this key means a fetch is already running: the
                        // callback joins it and null is returned, uncached. Otherwise the list is
                        // registered before the fetch starts.
                        synchronized (h0.j_2.c) {
                            q.h_2<String, ArrayList<j0.a_2<h0.j_2.a_2>>> callbacks = h0.j_2.d;
                            ArrayList<j0.a_2<h0.j_2.a_2>> pendingReplies = callbacks.getOrDefault(resourceKey, null);
                            if (pendingReplies != null) {
                                pendingReplies.add(pendingCallback);
                                return null;
                            }
                            pendingReplies = new ArrayList<>();
                            pendingReplies.add(pendingCallback);
                            callbacks.put(resourceKey, pendingReplies);
                        }
                        h0.h_2 fontFetchCallable = new h0.h_2(resourceKey, context, request, style);
                        ExecutorService executor = h0.j_2.b;
                        h0.i_2 failureCallback = new h0.i_2(resourceKey);
                        // Results come back on the current thread's looper, or on the main looper
                        // if this thread has none.
                        Handler handler1 = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        Handler threadHandler = handler1;
                        ((ThreadPoolExecutor) executor).execute(new o_2<>(threadHandler, fontFetchCallable, failureCallback));
                    }
                }
            }
        } else {
            // File-based entries load synchronously; the callback gets the typeface or failure
            // code -3.
            typeface = IMPL.createFromFontFamilyFiles(context, (c0.c_2.b_2) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.b(typeface, handler);
                } else {
                    fontCallback.a(-3, handler);
                }
            }
        }
        if (typeface != null) {
            resourceKey = createResourceKey(resources, resourceId, style);
            sTypefaceCache.b(resourceKey, typeface);
        }
        return typeface;
    }

    public static class CallbackReceiver extends m_2 {
        public c0.e_2.a_2 callback;

        public CallbackReceiver(c0.e_2.a_2 callback) {
            this.callback = callback;
        }
    }
}
