/*
 * Holds a voucher identifier, read as a string from the JSON key id.
 */
package com.privemex.hack.data.entities

import java.io.Serializable

data class Voucher(
    val id: String
): Serializable
