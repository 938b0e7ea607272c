package net.lorralin

import okhttp3.internal.platform.Platform

/**
 * OkHttp 4's order of [Platform.log]'s arguments (message, level, throwable), on the OkHttp 3.14.9
 * Platform the app builds with.
 */
fun Platform.log(message: String, level: Int, t: Throwable?) = log(level, message, t)
