/*
 * Gson model for a phone lookup reply: matching tourists and nullable phone_number_found text.
 */
package com.privemex.hack.data.api.json

import com.google.gson.annotations.SerializedName

class CheckPhoneNumberJson(
    @SerializedName("tourists")
    val tourists: ArrayList<TouristJson>,
    @SerializedName("phone_number_found")
    val phoneNumberFound: String?
) {
}
