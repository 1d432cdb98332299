package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * flightType 1 is the flight out, any other value the flight back.
 */
data class Flight(
    @SerializedName("flight_name") val flightName: String,
    @SerializedName("flight_date") val flightDate: String?,
    @SerializedName("flight_type") val flightType: Int,
    @SerializedName("from_airport_name") val fromAirportName: String,
    @SerializedName("from_town_name") val fromTownName: String,
    @SerializedName("to_town_name") val toTownName: String
) : Serializable
