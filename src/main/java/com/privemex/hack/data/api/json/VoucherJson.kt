/*
 * Holds one voucher: its id, the specified services, and lists of hotel stays, excursions,
 * transportation, flights and extra services, typed with the entity classes.
 */
package com.privemex.hack.data.api.json

import com.privemex.hack.data.entities.Excursion
import com.privemex.hack.data.entities.ExtraService
import com.privemex.hack.data.entities.Flight
import com.privemex.hack.data.entities.HotelResort
import com.privemex.hack.data.entities.SpecifiedServices
import com.privemex.hack.data.entities.Transportation

import java.util.ArrayList

/**
 * There are no SerializedName annotations here, so Gson, which maps by field name by default,
 * needs the JSON keys to match these snake_case property names exactly.
 */
data class VoucherJson(
        val voucher_id: String,
        val services_specified: SpecifiedServices,
        val hotel_resort: ArrayList<HotelResort>,
        val excursions: ArrayList<Excursion>,
        val transportation: ArrayList<Transportation>,
        val flights: ArrayList<Flight>,
        val extra_services: ArrayList<ExtraService>
)
