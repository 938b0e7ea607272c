/*
 * Message whose createdAt is a plain string rather than a Calendar, with all fields empty by
 * default.
 */
package com.quanedor.domain.data.entity.chats

data class TempMessage(
    val createdAt:String="",
    val message:String="",
    val userId:String=""
)
