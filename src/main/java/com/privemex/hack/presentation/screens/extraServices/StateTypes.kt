/*
 * Tags which part of ExtraServicesState the fragment redraws. IDLE redraws nothing.
 */
package com.privemex.hack.presentation.screens.extraServices

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
