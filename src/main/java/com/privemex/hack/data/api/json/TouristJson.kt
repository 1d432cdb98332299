/*
 * Holds one tourist's name, phone and voucher id, read by Gson from the JSON keys name, phones and
 * voucher_id.
 */
package com.privemex.hack.data.api.json

import com.google.gson.annotations.SerializedName

class TouristJson(@field:SerializedName("name")
                  val name: String,

                  @field:SerializedName("phones")
                  val phone: String,

                  @field:SerializedName("voucher_id")
                  val voucherId: String
) {


}
