/*
 * Holds one hotel booking read from JSON. Gson matches each snake_case key given in
 * @SerializedName to a property, and the class is Serializable, so an instance can be passed whole
 * through Java serialization.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only check_in and check_out are nullable. Counts, stars and guide dates stay as raw strings,
 * while the coordinates are Double and hotel_id is Int. As a data class, its equality and copy()
 * cover all 22 properties.
 */
data class HotelResort(
        @SerializedName("number_order") val orderNumber: String,
        @SerializedName("check_in") val checkIn: String?,
        @SerializedName("check_out") val checkOut: String?,
        @SerializedName("count_room") val roomCount: String,
        @SerializedName("hotel_name") val name: String,
        @SerializedName("hotel_town") val hotelTown: String,
        @SerializedName("hotel_address") val address: String,
        @SerializedName("hotel_phones") val phone: String,
        @SerializedName("hotel_stars") val stars: String,
        @SerializedName("room_category") val roomCategory: String,
        @SerializedName("room_type") val roomType: String,
        @SerializedName("meal_basis") val mealBasis: String,
        @SerializedName("order_remarks") val comments: String,
        @SerializedName("count_nights") val countNights: String,
        @SerializedName("hotel_latitude") val hotelLat: Double,
        @SerializedName("hotel_longitude") val hotelLon: Double,
        @SerializedName("guide_name") val guideName: String,
        @SerializedName("guide_phone") val guidePhone: String,
        @SerializedName("guide_date_begin_job") val guideDateBeginJob: String,
        @SerializedName("guide_date_end_job") val guideDateEndJob: String,
        @SerializedName("hotel_id") val hotelId: Int,
        @SerializedName("order_status") val orderStatus: String
): Serializable
