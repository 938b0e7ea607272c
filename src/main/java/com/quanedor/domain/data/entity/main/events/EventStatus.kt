package com.quanedor.domain.data.entity.main.events

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations give each field its key name; all three values are non-null Strings.
 */
data class EventStatus(
    @SerializedName("approved") val approved : String,
    @SerializedName("considered") val considered : String,
    @SerializedName("rejected") val rejected : String
)
