/*
 * Describes a country whose ID and name default to empty strings.
 */
package com.quanedor.domain.data.entity.main

import com.quanedor.domain.data.entity.main.events.BasePlaces

data class Country(
    override val ID: String = "",
    override val name: String =""
): BasePlaces() {
    /**
     * Declared in the body, so equality and copy ignore selection.
     */
    var isSelected: Boolean = false
}
