package com.quanedor.domain.data.entity.enums

/**
 * Gender, read from and written to JSON and forms as [sex].
 */
enum class Sex(val sex: String) {
    MALE("male"),
    FEMALE("female"),
    UNKNOWN("");

    companion object {
        /**
         * Looks a gender up by its JSON string; a string not listed gives null, not UNKNOWN.
         */
        val map: Map<String, Sex> = values().associateBy { it.sex }
    }
}
