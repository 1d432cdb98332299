@file:JvmName("ExcursionDetailStateKt")

package com.privemex.hack.presentation.screens.excursions.detail

/**
 * Starting state: no excursion, empty comments, no error, not loading and IDLE.
 */
val defaultState = ExcursionDetailState(null, arrayListOf(), null, false, StateTypes.IDLE)
