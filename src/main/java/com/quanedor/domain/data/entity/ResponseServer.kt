/*
 * Generic server reply whose result Gson fills from the JSON key "token", or from "id" as an
 * alternate name.
 */
package com.quanedor.domain.data.entity

import com.google.gson.annotations.SerializedName

data class ResponseServer<T>(
    @SerializedName(alternate = ["id"], value = "token")
    val result: T
) : BaseServerData()
