package com.quanedor.domain.data.entity.main.events

import b9.b_2

/**
 * The b_2 annotations give each field its key name; all three values are non-null Strings.
 */
data class EventStatus(
    @b_2("approved") val approved : String,
    @b_2("considered") val considered : String,
    @b_2("rejected") val rejected : String
)
