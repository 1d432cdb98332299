package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * date is null for an excursion whose day is not fixed yet; comments holds the remarks of the order.
 */
data class Excursion(
    @SerializedName("excurs_id") val id: Int,
    @SerializedName("service_name") val serviceName: String,
    @SerializedName("datebeg") val date: String?,
    @SerializedName("exgrouptype_name") val exgrouptypeName: String,
    @SerializedName("comments") val comments: String
) : Serializable
