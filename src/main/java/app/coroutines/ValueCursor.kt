package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The states saved by prepareThreadContext, one per thread context element of [context], in fold
 * order; [index] is the next slot to write or read.
 */
class ValueCursor(val context: CoroutineContext, n: Int) {
    /**
     * There are n slots, so n must equal the number of elements saved.
     */
    @JvmField
    val values = arrayOfNulls<Any?>(n)

    @JvmField
    var index = 0
}
