/*
 * Serializable event value; data-class equality compares all four constructor fields.
 */
package com.privemex.hack.domain.models

import java.io.Serializable

data class EventItem(
    val id: Int,
    val title: String,
    val isNull: Boolean,
    val icon: Int
) : Serializable
