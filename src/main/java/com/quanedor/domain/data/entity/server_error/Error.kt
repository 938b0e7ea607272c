package com.quanedor.domain.data.entity.server_error

import com.google.gson.annotations.SerializedName

/**
 * Each field's JSON key is given by SerializedName; both fields are non-null.
 */
data class Error (
    @SerializedName("message")
    val message: String,

    @SerializedName("name")
    val name: String
)
