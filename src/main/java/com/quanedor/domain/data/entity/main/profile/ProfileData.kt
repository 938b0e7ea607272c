package com.quanedor.domain.data.entity.main.profile

import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.enums.Sex
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import java.io.Serializable
import java.util.Calendar

/**
 * A person as the server lists them. friendStatus is relative to the current user; bidId and
 * invert are set on the client when a friend request is shown as a person.
 */
data class ProfileData(
    val ID: String = "",
    val deleted: Boolean = false,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val fatherName: String = "",
    val birthday: Calendar? = null,
    val city: City = City(),
    val homeCity: City = City(),
    val country: Country = Country(),
    val phone: String = "",
    val photoUrl: String = "",
    val friendStatus: FriendStatus = FriendStatus.UNKNOWN,
    val allFriendsCount: Int = 0,
    val isMemberGroupsCount: Int = 0,
    val allGroupsCount: Int = 0,
    val bidId: String = "",
    val invert: Boolean = false,
    val gender: Sex = Sex.UNKNOWN
) : Serializable
{
    /** True when the row shows the requester of a friend request, i.e. an incoming request. */
    fun isIncoming(): Boolean = invert
}
