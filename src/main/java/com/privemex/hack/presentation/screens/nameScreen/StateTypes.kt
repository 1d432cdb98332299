/*
 * Tags the name-entry screen's phase, which the reducer sets with each state change.
 */
package com.privemex.hack.presentation.screens.nameScreen

enum class StateTypes {
    MODIFY, IDLE, LOADING, ERROR, DATA_SAVED
}
