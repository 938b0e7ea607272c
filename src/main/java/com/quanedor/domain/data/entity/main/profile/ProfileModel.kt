package com.quanedor.domain.data.entity.main.profile

import com.quanedor.domain.data.entity.enums.Sex
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import java.io.Serializable
import java.util.Calendar

/**
 * The editable form of the current user's profile, sent to the server as multipart fields. photo
 * is the path of a new local image, or empty to keep the old one.
 */
data class ProfileModel(
    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val patronymic: String = "",
    val birthday: Calendar? = null,
    val gender: Sex = Sex.UNKNOWN,
    val city: City = City(),
    val country: Country = Country(),
    val homeCity: City = City(),
    val phone: String = "",
    val pass: String = "",
    val repeatPass: String = "",
    val agreed: Boolean = false,
    val photo: String = "",
    val vk: String = "",
    val fb: String = "",
    val instagram: String = "",
    val about: String = "",
    val citizenship: String = "",
    val userDeviceToken: String = ""
) : Serializable
