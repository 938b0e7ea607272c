/*
 * Joins a required ID with city and country IDs and default-empty City and Country objects, and
 * implements java.io.Serializable.
 */
package com.quanedor.domain.data.entity.main

import java.io.Serializable

data class Places(
    val ID: String,
    val cityID: String = "",
    val countryID: String = "",
    val city: City = City(),
    val country: Country = Country()
): Serializable
