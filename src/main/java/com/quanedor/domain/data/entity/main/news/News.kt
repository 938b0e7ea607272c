/*
 * Serializable news item; only anons and publishedAt accept null, and no field has a default.
 */
package com.quanedor.domain.data.entity.main.news

import java.io.Serializable
import java.util.Calendar

data class News(
    val ID: String,
    val anons: String?,
    val title: String,
    val content: String,
    val contentCss: String,
    val imageUrl: String,
    val publishedAt: Calendar?
) : Serializable
