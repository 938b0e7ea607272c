/*
 * Maps a server error response from JSON: its code, its message and an optional list of errors.
 */
package com.quanedor.domain.data.entity.server_error

import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("errors")
    val errors: List<Error>? = null,

    @SerializedName("message")
    val message: String = ""
)
