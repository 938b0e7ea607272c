/*
 * Serializable chat entry for the other participant, with that chat's latest message;
 * @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.quanedor.domain.data.entity.chats

import java.io.Serializable

data class ChatWith @JvmOverloads constructor(
    val ID:String="",
    val firstName:String="",
    val lastName:String="",
    val photo:String="",
    val lastMessage: Message = Message(message = "  В этом чате пока нет сообщений")
) : Serializable
