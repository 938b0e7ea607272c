/*
 * Holds request fields: an id, a paging offset, search text, a city filter and a group-chat flag,
 * all with defaults.
 */
package com.quanedor.domain.data.entity.main

data class RequestBody(
    val id: String = "",
    val offset: Int = 0,
    val search: String = "",
    val cityId: String = "",
    val isGroupChat: Boolean = false
)
