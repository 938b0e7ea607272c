/*
 * Holds one education record as strings plus a nested Country, with every constructor field
 * defaulted so an empty instance builds without arguments.
 */
package com.quanedor.domain.data.entity.main.education

import com.quanedor.domain.data.entity.main.Country

data class Education (
    val ID: String = "",
    val level: String = "",
    val institution: String = "",
    val faculty: String = "",
    val speciality: String = "",
    val countryID: String = "",
    val country: Country = Country(),
    val countryLabel: String = "",
    val graduationYear: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it and a copy starts unselected.
     */
    var isSelected = false
}
