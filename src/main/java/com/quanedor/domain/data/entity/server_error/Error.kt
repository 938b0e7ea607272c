package com.quanedor.domain.data.entity.server_error

import b9.b_2

/**
 * Each field's JSON key is given by b_2; both fields are non-null.
 */
data class Error (
    @b_2("message")
    val message: String,

    @b_2("name")
    val name: String
)
