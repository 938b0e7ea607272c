package app.blob

import android.database.Cursor

/**
 * Reads the chunked payload rows of one event (column 0 holds the bytes, rows in sequence order)
 * and joins them into one array, as the transport store's own payload reader does.
 */
object BlobReader {
    @JvmField
    val READ_ALL: (Cursor) -> ByteArray = { cursor ->
        val chunks = ArrayList<ByteArray>()
        var size = 0
        while (cursor.moveToNext()) {
            // Sizes are summed first so the result is allocated once at its exact length. With no
            // rows, it returns an empty array.
            val chunk = cursor.getBlob(0)
            chunks.add(chunk)
            size += chunk.size
        }
        val bytes = ByteArray(size)
        var offset = 0
        for (chunk in chunks) {
            System.arraycopy(chunk, 0, bytes, offset, chunk.size)
            offset += chunk.size
        }
        bytes
    }
}
