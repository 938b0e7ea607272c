package com.quanedor.domain.data.entity.main.profile

/**
 * A friend request: user asked friend. Either side is null when that account is gone.
 */
data class BidData(
    val ID: String = "",
    val user: ProfileData? = null,
    val friend: ProfileData? = null
)
