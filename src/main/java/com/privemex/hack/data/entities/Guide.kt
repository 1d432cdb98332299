package com.privemex.hack.data.entities

import java.io.Serializable

/**
 * The guide of one hotel, as GuidesDispatcher builds it from the voucher's hotel_resort entries.
 */
data class Guide(
    val id: Int,
    val guideName: String,
    val guideNumber: String,
    val hotelName: String,
    val beginJob: String,
    val endJob: String
) : Serializable
