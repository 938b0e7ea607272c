package app.chatsync

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

/**
 * The transport store's limits (its default configuration: 10 MB in all, 80 KB inline per event
 * row) and its table reads, through the public SQLite API for the library copies in [ChatTask].
 */
object TransportLimits {
    const val MAX_STORAGE_SIZE = 10L * 1024 * 1024
    const val MAX_BLOB_SIZE = 80 * 1024
}

/** Runs [read] over [cursor] and closes it afterwards, whatever happens. */
fun <T> tryWithCursor(cursor: Cursor, read: (Cursor) -> T): T {
    try {
        return read(cursor)
    } finally {
        cursor.close()
    }
}

/** The row id of [context] in transport_contexts, or null when it has none yet. */
fun transportContextId(db: SQLiteDatabase, context: TransportContext): Long? {
    // Every column is matched, so the same backend and priority with other extras is a separate
    // row.
    val selection = StringBuilder("backend_name = ? and priority = ?")
    val args = arrayListOf(context.backendName, PriorityMapping.toInt(context.priority).toString())
    val extras = context.extras
    if (extras != null) {
        selection.append(" and extras = ?")
        // Extras are compared in their Base64 form, so the flags must match the ones used when the
        // row was written.
        args.add(Base64.encodeToString(extras, Base64.DEFAULT))
    } else {
        selection.append(" and extras is null")
    }
    return tryWithCursor(db.query("transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null)) {
        // Only the first matching row is read.
        if (it.moveToNext()) it.getLong(0) else null
    }
}
