/*
 * Read and total message counts, both zero by default.
 */
package com.quanedor.domain.data.entity.chats

data class MessageCounters(
    val readMessages: Int = 0,
    val totalMessages: Int = 0
)
