/*
 * Describes a city with an optional region ID and Country; every field has a default, so City()
 * gives an empty placeholder.
 */
package com.quanedor.domain.data.entity.main

import com.quanedor.domain.data.entity.main.events.BasePlaces

data class City(
    override val ID: String = "",
    override val name: String = "",
    val regionID: String? = "",
    val country: Country? = Country()
): BasePlaces() {

    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false
}
