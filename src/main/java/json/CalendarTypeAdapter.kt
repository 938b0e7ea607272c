/*
 * A Gson adapter between JSON and Calendar. read looks at the token type first, then tries the
 * text as whole Unix seconds and then each date pattern in order, giving up with null. write
 * always emits whole seconds.
 */
package json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Reads dates as Unix seconds (a number or a numeric string), "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd"; writes them as Unix seconds. Null and unreadable values read as null.
 */
class CalendarTypeAdapter : TypeAdapter<Calendar>() {

    override fun read(reader: JsonReader): Calendar? {
        val text = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }
            JsonToken.NUMBER, JsonToken.STRING -> reader.nextString().trim()
            else -> {
                reader.skipValue()
                return null
            }
        }
        // A whole number counts as seconds. For example, "1700000000" becomes 1700000000000 ms. A
        // date such as "2024-01-05" is not a number, so it falls through to the patterns.
        text.toLongOrNull()?.let { seconds ->
            return GregorianCalendar().apply { timeInMillis = seconds * 1000 }
        }
        for (pattern in PATTERNS) {
            try {
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year. A ParseException moves on to the next pattern.
                val date = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
                if (date != null) return GregorianCalendar().apply { time = date }
            } catch (e: ParseException) {
                // tries the next pattern
            }
        }
        return null
    }

    /**
     * Milliseconds are cut off, so a value read and then written back keeps only whole seconds.
     */
    override fun write(writer: JsonWriter, value: Calendar?) {
        if (value == null) writer.nullValue() else writer.value(value.timeInMillis / 1000)
    }

    private companion object {
        /**
         * The longer pattern must come first: the date-only pattern would also accept "2024-01-05
         * 10:00:00" by reading just its leading date, which loses the time.
         */
        val PATTERNS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
    }
}
