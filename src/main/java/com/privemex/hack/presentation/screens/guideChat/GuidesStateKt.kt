@file:JvmName("GuidesStateKt")

package com.privemex.hack.presentation.screens.guideChat

/**
 * Starting state before anything loads: empty list, no error, not loading, IDLE.
 */
val defaultState: GuidesState = GuidesState(arrayListOf(), null, false, StateTypes.IDLE)
