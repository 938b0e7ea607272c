package net.http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.platform.Platform

class Http2Connection {

    /** The name that this connection's tasks and log messages carry. */
    val connectionName: String

    /** Writes the frames. Whoever needs both locks takes the writer's first, then the connection's. */
    val writer: Http2Writer

    /** Hears of the streams the peer opens and of its settings. */
    val listener: Listener

    /** Runs the listener's settings callbacks one at a time, off the reader's thread. */
    val settingsListenerQueue: TaskQueue = TaskRunner.INSTANCE.newQueue()

    /** The open streams by id. */
    val streams = LinkedHashMap<Int, Http2Stream>()

    /** The peer's settings so far. */
    var peerSettings = Settings()

    /** Pings sent and pongs received; PingTask fails the connection when a pong is missing. */
    var pingsSent = 0L
    var pongsReceived = 0L

    constructor(connectionName: String, writer: Http2Writer, listener: Listener) {
        this.connectionName = connectionName
        this.writer = writer
        this.listener = listener
    }

    /** Writes a ping, or with [reply] the answer to the peer's; a failed write fails the connection. */
    fun writePing(reply: Boolean, payload1: Int, payload2: Int) {
        try {
            writer.ping(reply, payload1, payload2)
        } catch (e: IOException) {
            close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
        }
    }

    /**
     * Tells the peer [connectionCode] in a GOAWAY frame (the highest open stream as the last one
     * handled), closes every open stream with [streamCode], then the writer and the settings queue.
     * Errors while closing are ignored: the connection is going anyway.
     */
    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
        val open = synchronized(this) {
            streams.values.toTypedArray().also { streams.clear() }
        }
        try {
            writer.goAway(open.maxOfOrNull { it.id } ?: 0, connectionCode)
        } catch (ignored: IOException) {
        }
        for (stream in open) {
            try {
                stream.close(streamCode, cause)
            } catch (ignored: IOException) {
            }
        }
        try {
            writer.close()
        } catch (ignored: IOException) {
        }
        settingsListenerQueue.shutdown()
    }

    /** Forgets a closed stream. */
    @Synchronized
    fun removeStream(streamId: Int): Http2Stream? = streams.remove(streamId)

    /** Hears of a connection's events: each stream the peer opens, and the peer's settings. */
    abstract class Listener {
        @Throws(IOException::class)
        abstract fun onStream(stream: Http2Stream)

        /** The peer's settings after a change; nothing is done with them by default. */
        open fun onSettings(connection: Http2Connection, settings: Settings) {
        }
    }

    /** Hands the peer's merged settings to the listener, on the settings queue. */
    inner class ApplySettingsTask(
        s: String,
        z: Boolean,
        s1: String,
        z1: Boolean,
        reader: ReaderHandler,
        private val newSettings: Ref.ObjectRef<Settings>,
        clearPrevious: Boolean,
        settings: Settings,
        delta: Ref.LongRef,
        streamsToNotify: Ref.ObjectRef<Array<Http2Stream>?>
    ) : Task(s1, z1) {
        override fun runOnce(): Long {
            listener.onSettings(this@Http2Connection, newSettings.element)
            return -1L
        }
    }

    class WindowUpdateTask(
        s: String,
        z: Boolean,
        s1: String,
        z1: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val increment: Long
    ) : Task(s1, z1) {
        /**
         * A failed write fails the whole connection, not just the stream. Returning -1 runs the
         * task once, while PingTask returns its interval to run again.
         */
        override fun runOnce(): Long {
            try {
                connection.writer.windowUpdate(streamId, increment)
            } catch (e: IOException) {
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            return -1L
        }
    }

    class GoAwayTask(
        s: String,
        z: Boolean,
        s1: String,
        z1: Boolean,
        private val connection: Http2Connection,
        private val streamId: Int,
        private val statusCode: ErrorCode
    ) : Task(s1, z1) {
        override fun runOnce(): Long {
            try {
                connection.writer.rstStream(streamId, statusCode)
            } catch (e: IOException) {
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            return -1L
        }
    }

    inner class ReaderHandler {

        inner class PingAckTask(
            s: String,
            z: Boolean,
            s1: String,
            z1: Boolean,
            private val payload1: Int,
            private val payload2: Int
        ) : Task(s1, z1) {
            override fun runOnce(): Long {
                // The ack carries back the same two payload values that arrived in the ping.
                this@Http2Connection.writePing(true, payload1, payload2)
                return -1L
            }
        }

        inner class OnStreamTask(
            s: String,
            z: Boolean,
            s1: String,
            z1: Boolean,
            private val stream: Http2Stream,
            newStream: Http2Stream,
            streamId: Int,
            headerBlock: List<*>,
            inFinished: Boolean
        ) : Task(s1, z1) {
            override fun runOnce(): Long {
                try {
                    // A listener failure is logged and closes only this stream. An error while
                    // closing is ignored because the stream is already failing.
                    this@Http2Connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log(
                        "Http2Connection.Listener failure for ${this@Http2Connection.connectionName}", 4, e
                    )
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return -1L
            }
        }

        inner class SettingsTask(
                s: String,
                z: Boolean,
                s1: String,
                z1: Boolean,
                private val clearPrevious: Boolean,
                private val settings: Settings
        ) : Task(s1, z1) {

            override fun runOnce(): Long {
                val reader = this@ReaderHandler
                val conn = this@Http2Connection
                val delta = Ref.LongRef()
                val streamsToNotify = Ref.ObjectRef<Array<Http2Stream>?>()
                val newSettings = Ref.ObjectRef<Settings>()
                // Locks are taken in this order: writer, then connection. Any other path that
                // holds both must use the same order.
                synchronized(conn.writer) {
                    synchronized(conn) {
                        val previous = conn.peerSettings
                        val merged: Settings
                        // With clearPrevious the incoming settings replace the old ones. Otherwise
                        // the previous settings are merged first and the incoming ones second.
                        if (clearPrevious) {
                            merged = settings
                        } else {
                            merged = Settings()
                            merged.merge(previous)
                            merged.merge(settings)
                        }
                        newSettings.element = merged
                        // If the previous initial window was 65535 and the new one is 131072, the
                        // delta is 65537 and every open stream's send window grows by that. A
                        // smaller window gives a negative delta.
                        delta.element = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        val streams: Array<Http2Stream>? =
                                if (delta.element != 0L && !conn.streams.isEmpty()) conn.streams.values.toTypedArray() else null
                        streamsToNotify.element = streams
                        conn.peerSettings = newSettings.element
                        val queue = conn.settingsListenerQueue
                        val name = "${conn.connectionName} onSettings"
                        // Listeners are notified on the settings queue with no delay, not on this
                        // thread.
                        queue.schedule(
                            ApplySettingsTask(name, true, name, true, reader, newSettings, clearPrevious, settings, delta, streamsToNotify),
                            0L
                        )
                    }
                    try {
                        conn.writer.applyAndAckSettings(newSettings.element)
                    } catch (e: IOException) {
                        conn.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                // Streams learn about the changed window size outside the connection lock
                val streams = streamsToNotify.element
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            val change = delta.element
                            stream.sendWindowSize += change
                            // Waiting threads are woken only when the window grows. A shrink gives
                            // them nothing new to send.
                            if (change > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return -1L
            }
        }
    }

    class PingTask(
        s: String,
        s1: String,
        private val connection: Http2Connection,
        private val interval: Long
    ) : Task(s1, true) {
        override fun runOnce(): Long {
            var failedDueToMissingPong: Boolean
            // A ping sent earlier that got no pong fails the connection
            synchronized(connection) {
                // A ping from the previous run with no pong yet closes the connection instead of
                // sending another.
                if (connection.pongsReceived < connection.pingsSent) {
                    failedDueToMissingPong = true
                } else {
                    // The count is raised under the lock before the ping is written, so a pong
                    // arriving in between is matched.
                    connection.pingsSent++
                    failedDueToMissingPong = false
                }
            }
            return if (failedDueToMissingPong) {
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, null)
                -1L
            } else {
                connection.writePing(false, 1, 0)
                interval
            }
        }
    }

}
