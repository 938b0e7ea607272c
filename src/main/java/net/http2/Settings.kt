package net.http2

/**
 * HTTP/2 settings (RFC 7540 section 6.5.2): up to ten values by id, each set or not. The initial
 * window size is 65535 until set.
 */
class Settings {
    private var set = 0
    private val values = IntArray(COUNT)

    /** Sets the value of setting [id]; ids past the known ten are ignored. */
    operator fun set(id: Int, value: Int): Settings {
        if (id >= 0 && id < COUNT) {
            // One bit per id; for example id 7 sets bit 0x80.
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun isSet(id: Int): Boolean = set and (1 shl id) != 0

    /**
     * No range check: an id outside 0 until COUNT throws ArrayIndexOutOfBoundsException.
     */
    operator fun get(id: Int): Int = values[id]

    /**
     * An unset window gives 65535, so a merge without this setting keeps the earlier value.
     */
    fun initialWindowSize(): Int =
        if (isSet(INITIAL_WINDOW_SIZE)) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    /** Takes each value that [other] has set; the others stay. */
    fun merge(other: Settings) {
        for (id in 0 until COUNT) {
            if (other.isSet(id)) set(id, other[id])
        }
    }

    companion object {
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
        const val INITIAL_WINDOW_SIZE = 7
        const val COUNT = 10
    }
}
