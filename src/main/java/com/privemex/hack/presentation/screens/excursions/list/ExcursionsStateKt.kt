@file:JvmName("ExcursionsStateKt")

package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.presentation.screens.transportation.list.StateTypes

/**
 * Starting state is IDLE with an empty list, so the first render changes nothing on screen.
 */
val defaultState = ExcursionsState(
    error = null,
    loading = false,
    stateTypes = StateTypes.IDLE,
    viewModels = arrayListOf()
)
