/*
 * Four values for ServicesSpecifiedState.stateTypes; defaultState starts at IDLE.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
