package com.privemex.hack.domain.models

/**
 * Plain class, so equality is by reference, not by field.
 */
class HotLine(
    val id: Int,
    val title: String,
    val isHotLine: Boolean = false
)
