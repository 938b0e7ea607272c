package net.http2

import java.io.Closeable
import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okio.BufferedSink

/**
 * Writes the frames of an [Http2Connection] (RFC 7540 section 6) to [sink]; each call writes one
 * whole frame and flushes it. Calls lock the writer, as the connection's tasks do to keep a frame
 * and their own state in step.
 */
class Http2Writer(private val sink: BufferedSink) : Closeable {
    /**
     * Once set, every later frame fails in frameHeader with IOException("closed").
     */
    private var closed = false

    /** Acknowledges the peer's settings; none of them limits the frames this writer sends. */
    @Synchronized
    @Throws(IOException::class)
    fun applyAndAckSettings(peerSettings: Settings) {
        // Empty body: length 0 on stream 0, with only the ACK flag.
        frameHeader(0, 0, TYPE_SETTINGS, FLAG_ACK)
        sink.flush()
    }

    /** Ends the stream, telling the peer why. */
    @Synchronized
    @Throws(IOException::class)
    fun rstStream(streamId: Int, errorCode: ErrorCode) {
        frameHeader(streamId, 4, TYPE_RST_STREAM, FLAG_NONE)
        // 4 bytes, the error code, as the header's length says.
        sink.writeInt(errorCode.httpCode)
        sink.flush()
    }

    /** A ping carrying two values; with [ack] it answers the peer's ping. */
    @Synchronized
    @Throws(IOException::class)
    fun ping(ack: Boolean, payload1: Int, payload2: Int) {
        frameHeader(0, 8, TYPE_PING, if (ack) FLAG_ACK else FLAG_NONE)
        sink.writeInt(payload1)
        sink.writeInt(payload2)
        sink.flush()
    }

    /** Lets the peer send [windowSizeIncrement] more bytes on the stream (the connection for 0). */
    @Synchronized
    @Throws(IOException::class)
    fun windowUpdate(streamId: Int, windowSizeIncrement: Long) {
        frameHeader(streamId, 4, TYPE_WINDOW_UPDATE, FLAG_NONE)
        // toInt keeps only the low 32 bits; for example 4294967297 is written as 1.
        sink.writeInt(windowSizeIncrement.toInt())
        sink.flush()
    }

    /** Tells the peer the connection ends: streams past [lastGoodStreamId] went unhandled. */
    @Synchronized
    @Throws(IOException::class)
    fun goAway(lastGoodStreamId: Int, errorCode: ErrorCode) {
        // 8 bytes: the last stream id, then the error code.
        frameHeader(0, 8, TYPE_GOAWAY, FLAG_NONE)
        sink.writeInt(lastGoodStreamId)
        sink.writeInt(errorCode.httpCode)
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        closed = true
        sink.close()
    }

    /** The 9-byte frame header: 24-bit length, type, flags and 31-bit stream id. */
    private fun frameHeader(streamId: Int, length: Int, type: Int, flags: Int) {
        if (closed) throw IOException("closed")
        // Length 16384 is written as the bytes 0x00, 0x40, 0x00.
        sink.writeByte(length ushr 16 and 0xff)
        sink.writeByte(length ushr 8 and 0xff)
        sink.writeByte(length and 0xff)
        sink.writeByte(type)
        sink.writeByte(flags)
        // The top bit is always cleared, so only the low 31 bits of the id are sent.
        sink.writeInt(streamId and 0x7fffffff)
    }

    private companion object {
        const val TYPE_RST_STREAM = 0x3
        const val TYPE_SETTINGS = 0x4
        const val TYPE_PING = 0x6
        const val TYPE_GOAWAY = 0x7
        const val TYPE_WINDOW_UPDATE = 0x8
        const val FLAG_NONE = 0x0
        const val FLAG_ACK = 0x1
    }
}
