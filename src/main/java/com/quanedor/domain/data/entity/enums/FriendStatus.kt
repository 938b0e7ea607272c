package com.quanedor.domain.data.entity.enums

/**
 * A person's friendship with the current user, read from and written to JSON as [status].
 */
enum class FriendStatus(val status: String) {
    APPROVE("approve"),
    CREATED("created"),
    REJECT("reject"),
    UNKNOWN("");

    companion object {
        /**
         * Looks a status up by its JSON string; a string not listed gives null, not UNKNOWN.
         */
        val map: Map<String, FriendStatus> = values().associateBy { it.status }
    }
}
