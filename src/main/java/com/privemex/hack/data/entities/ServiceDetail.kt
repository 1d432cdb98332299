/*
 * Carries when a service was issued, as an unparsed string, and how many people it covers.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceDetail(
    @SerializedName("date_of_issue") val dateIssue:String,
    @SerializedName("count_people") val peopleNumber: Int
):Serializable
