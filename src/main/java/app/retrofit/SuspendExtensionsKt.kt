/*
 * Suspends the caller and resumes it with the given exception, dispatched on Dispatchers.Default,
 * so the throw comes only after a real suspension.
 */
package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

public suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // Resumes the continuation with the exception from the default dispatcher
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker means the caller waits for that resumption.
        COROUTINE_SUSPENDED
    }
}
