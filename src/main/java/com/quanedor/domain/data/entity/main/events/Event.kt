/*
 * Describes one event as a Serializable data class: text fields, image references, Calendar start
 * and end, places and flags. Only ID, name and places must be given non-null; type,
 * participantStatus and url have defaults, so callers may omit them.
 */
package com.quanedor.domain.data.entity.main.events

import com.quanedor.domain.data.entity.main.Places
import java.io.Serializable
import java.util.Calendar

data class Event(
    val ID: String,
    val background: String?,
    val backgroundUrl: String?,
    val backgroundVertical: String?,
    val beginsAt: Calendar?,
    val code: String?,
    val places: List<Places>,
    val description: String?,
    val fullDescription: String?,
    val endsAt: Calendar?,
    val externalUrl: String?,
    val isExternal: Boolean?,
    val isRegistrationActive: Boolean?,
    val name: String,
    val pinned: Boolean?,
    val type: Type = Type(),
    val participantStatus: String? = "",
    val url: String = ""
): Serializable
