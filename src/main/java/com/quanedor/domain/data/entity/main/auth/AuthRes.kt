/*
 * Pairs a token string with a ProfileData user; both default to empty values.
 */
package com.quanedor.domain.data.entity.main.auth

import com.quanedor.domain.data.entity.main.profile.ProfileData

data class AuthRes(
    val token: String = "",
    val user: ProfileData = ProfileData(),
)
