/*
 * Serializable level name; the body-declared selection flag stays outside equals and copy.
 */
package com.quanedor.domain.data.entity.main.education

import java.io.Serializable

data class EducationLevel(
    val name: String
): Serializable {
    var isSelected = false
}
