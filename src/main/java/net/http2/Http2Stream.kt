package net.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * One stream of an [Http2Connection]: its id, the bytes it may still send (the peer's window for
 * it), and whether it is closed.
 */
class Http2Stream(val id: Int, private val connection: Http2Connection, var sendWindowSize: Long) {
    private var errorCode: ErrorCode? = null

    /**
     * Closes the stream with [rstStatusCode] and tells the peer in a RST_STREAM frame; writers
     * waiting for window are woken. A stream already closed stays as it is.
     */
    @Throws(IOException::class)
    fun close(rstStatusCode: ErrorCode, errorException: IOException?) {
        synchronized(this) {
            // A second close returns here, so the RST_STREAM is written at most once per stream.
            if (errorCode != null) return
            errorCode = rstStatusCode
            (this as java.lang.Object).notifyAll()
        }
        // Removal and the frame write happen after the stream's lock is released.
        connection.removeStream(id)
        connection.writer.rstStream(id, rstStatusCode)
    }
}
