/*
 * Builds Handlers for a Looper and can make asynchronous ones, whose messages are not held back by
 * sync barriers. API 28+ calls `createAsync` by reflection and older versions try the hidden
 * three-argument constructor. A missing constructor falls back to a plain Handler.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }

        // API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This reflection is not wrapped in a try, so its failures reach the caller.
            val createAsyncMethod = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)

            return createAsyncMethod.invoke(null, looper) as Handler
        }

        // Below API 28: hidden async constructor
        return try {
            val constructor = Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )

            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Fallback to sync handler
            Handler(looper)
        }
    }

    /**
     * runCatching turns any failure from creating the handler or dispatcher into null.
     */
    private val mainHandler = runCatching {
        (Handler::asCoroutineDispatcher)(
            createHandler(Looper.getMainLooper(), async = true),
            null,
        )
    }.getOrNull()
}
