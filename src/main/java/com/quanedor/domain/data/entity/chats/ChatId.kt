/*
 * Pairs a chat identifier with the profile data of each member.
 */
package com.quanedor.domain.data.entity.chats

import com.quanedor.domain.data.entity.main.profile.ProfileData

data class ChatId(
    val ID: String,
    val members: List<ProfileData>
)
