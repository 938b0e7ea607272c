package com.quanedor.domain.data.entity.server_error

import b9.b_2

/**
 * Defaults let a body missing code or message parse as empty strings; errors may be null.
 */
data class ServerError(
    @b_2("code")
    val code: String = "",

    @b_2("errors")
    val errors: List<Error>? = null,

    @b_2("message")
    val message: String = ""
)
