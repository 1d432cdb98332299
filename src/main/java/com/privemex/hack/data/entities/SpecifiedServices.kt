/*
 * Groups the tourists of a service with its details, read from the keys tourists and details.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpecifiedServices(
    @SerializedName("tourists") val tourists:ArrayList<Tourist>,
    @SerializedName("details") val serviceDetail: ServiceDetail
):Serializable
