package app.chatsync

import app.settings.Preferences

/**
 * Stores the texts (values) of a loaded complaint-reason map in the settings and returns its ids
 * (keys) in the same order, the first list of the (ids, texts) pair the popups take.
 */
object ComplaintReasonTexts {
    @JvmStatic
    fun storeValuesAndListKeys(map: Map<*, *>, settings: Preferences): List<String> {
        // Values and keys are listed in the same map order, so texts[i] belongs to ids[i].
        settings.reasonsText = map.values.map { it.toString() }
        return map.keys.map { it.toString() }
    }
}
