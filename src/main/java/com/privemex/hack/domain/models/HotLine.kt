package com.privemex.hack.domain.models

/**
 * A data class, so equality is by field.
 */
data class HotLine(
    val id: Int,
    val title: String,
    val isHotLine: Boolean = false
)
