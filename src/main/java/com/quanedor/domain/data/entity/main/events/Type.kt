/*
 * Holds one event type as serializable data.
 */
package com.quanedor.domain.data.entity.main.events

import java.io.Serializable

data class Type(
    val ID: String = "",
    val code: String = "",
    val name: String = "",
    val color: String = " "
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
