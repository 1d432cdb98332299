/*
 * Gson model of an Instagram user, with SerializedName mapping JSON keys such as profile_picture
 * to picture. toString prints all four fields.
 */
package com.privemex.hack.data.api.json

import com.google.gson.annotations.SerializedName

class InstagramUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val userName: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("profile_picture")
    val picture: String
) {
    override fun toString(): String {
        return "InstagramUser(id=$id, userName='$userName', fullName='$fullName', picture='$picture')"
    }
}
