/*
 * Serializable group record; every property has a default, so Kotlin generates a no-argument
 * constructor.
 */
package com.quanedor.domain.data.entity.main.groups

import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import java.io.Serializable

data class Groups(
    val ID: String = "",
    val city: City? = City(),
    val country: Country? = Country(),
    val description: String = "",
    val logoUrl: String = "",
    val private: Boolean = false,
    val teaser: String? = "",
    val title: String = "",
    val usersCount: Int = 0,
    val url: String = "",
    val proposalStatus: String = ""
) : Serializable
