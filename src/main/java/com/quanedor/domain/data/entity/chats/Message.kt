/*
 * Serializable chat message holding its time, text, author id and whether it is the user's own.
 */
package com.quanedor.domain.data.entity.chats

import java.io.Serializable
import java.util.Calendar

data class Message (
    val createdAt:Calendar = Calendar.getInstance().apply { timeInMillis=0 } ,
    val message:String ="",
    val userId:String="",
    val isMy:Boolean=false
) : Serializable
