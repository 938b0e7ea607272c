/*
 * Serializable pair of names with a mutable selection flag kept out of equality.
 */
package com.quanedor.domain.data.entity.main.events

import java.io.Serializable

data class TypeEvent(
    val name: String,
    val serverName: String
) : Serializable {
    var isSelected: Boolean = false
}
