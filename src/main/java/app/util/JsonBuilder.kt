package app.util

import com.google.gson.JsonObject

/**
 * Builds a JSON object one string property at a time; a null value is written as JSON null.
 */
class JsonBuilder {
    private val json = JsonObject()

    fun add(key: String, value: String?): JsonBuilder {
        // Adding the same key again replaces its earlier value in the object.
        json.addProperty(key, value)
        return this
    }

    /** The object built so far. */
    fun build(): JsonObject = json
}
