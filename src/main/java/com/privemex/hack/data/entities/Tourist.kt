/*
 * Describes one tourist, where the phones key maps to a single string and not to a list.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tourist(
    @SerializedName("tourist_name") val name:String,
    @SerializedName("tourist_human") val human: String,
    @SerializedName("phones") val phone: String
):Serializable
