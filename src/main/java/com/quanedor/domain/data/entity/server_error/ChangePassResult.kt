/*
 * Holds the result of a password change: whether it succeeded.
 */
package com.quanedor.domain.data.entity.server_error

data class ChangePassResult(
    val passwordChanged: Boolean = false
)
