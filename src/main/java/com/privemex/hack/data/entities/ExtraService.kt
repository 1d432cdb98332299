/*
 * An extra service read by Gson; date is null when datebeg is missing or null.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExtraService(
    @SerializedName("service_name") val serviceName: String,
    @SerializedName("datebeg") val date: String?
) : Serializable
