package com.quanedor.domain.data.entity.main.profile

import com.quanedor.domain.data.entity.enums.Sex

/**
 * The parts of a person's profile that the server keeps apart from the list data.
 */
data class ProfileDetails(
    val gender: Sex = Sex.UNKNOWN,
    val vk: String? = null,
    val fb: String? = null,
    val instagram: String? = null,
    val about: String? = null,
    val citizenship: String? = null
)
