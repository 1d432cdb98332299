/*
 * Holds one phone record that Gson builds from JSON, with each property read from the key in its
 * annotation.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id property has no annotation, so Gson reads it from the key id, and both timestamps stay
 * raw strings.
 */
data class PhoneEntity(
    val id: Int,
    @SerializedName("partner_inc") val partnerInc: Int,
    @SerializedName("name_id") val nameId: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("created_at") val createdDate: String,
    @SerializedName("updated_at") val updatedDate: String

): Serializable
