package app.network

import com.google.gson.JsonObject

/**
 * The complaint body of [RequestBodiesKt.buildComplaintBody], under the name Kotlin callers import.
 */
fun buildComplaintBody(entity: String, entityId: String?, reasonId: String?): JsonObject =
    RequestBodiesKt.buildComplaintBody(entity, entityId, reasonId)
