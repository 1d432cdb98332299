/*
 * Gson model of an Instagram user's profile data, mapping snake_case JSON keys to Kotlin
 * properties.
 */
package com.privemex.hack.data.api.json

import com.google.gson.annotations.SerializedName

class InstaData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("profile_picture")
    val profilePicture: String
) {
}
