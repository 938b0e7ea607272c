/*
 * Serializable holder for a single id, which Gson reads from the JSON key "id".
 */
package com.quanedor.domain.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Entity(
    @SerializedName("id")
    val id: String
) : Serializable
