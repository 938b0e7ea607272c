@file:JvmName("ListUtils")

package app.util

/**
 * The list, or an empty list for null.
 */
fun <T> orEmpty(list: List<T>?): List<T> = list ?: emptyList()
