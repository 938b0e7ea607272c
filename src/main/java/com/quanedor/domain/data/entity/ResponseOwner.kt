/*
 * Server reply carrying a token that may be null; shared fields come from BaseServerData.
 */
package com.quanedor.domain.data.entity

data class ResponseOwner(val token:String?) : BaseServerData()
