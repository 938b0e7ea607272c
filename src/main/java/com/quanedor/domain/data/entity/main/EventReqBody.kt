/*
 * Holds offset and limit paging plus city, type and date filters; limit defaults to 25.
 */
package com.quanedor.domain.data.entity.main

data class EventReqBody(
    val offset: Int = 0,
    val cityId: String = "",
    val typeID: String = "",
    val date: String = "",
    val limit: Int = 25,
)
