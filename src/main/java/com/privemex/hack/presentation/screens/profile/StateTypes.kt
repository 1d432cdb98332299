/*
 * Marks which fetch result last updated the profile state; the state starts at IDLE.
 */
package com.privemex.hack.presentation.screens.profile

enum class StateTypes {
    PROFILE_RECEIVED,
    EVENTS_RECEIVED,
    COUNT_NOTIFICATIONS_RECEIVED,
    IDLE
}
