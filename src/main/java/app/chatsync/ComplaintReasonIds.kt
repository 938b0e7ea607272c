package app.chatsync

import app.settings.Preferences

/**
 * Stores the ids (keys) of a loaded complaint-reason map in the settings, in map order.
 */
object ComplaintReasonIds {
    @JvmStatic
    fun storeKeys(map: Map<*, *>, settings: Preferences) {
        // A null key becomes the string "null" through toString.
        settings.reasonsId = map.keys.map { it.toString() }
    }
}
