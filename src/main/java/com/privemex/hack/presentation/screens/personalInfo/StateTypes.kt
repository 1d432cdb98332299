/*
 * Tells render which part of the screen a state changed; IDLE alone draws nothing.
 */
package com.privemex.hack.presentation.screens.personalInfo

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR,
    EMAIL_SENT,
    SERVER_UNAVAILABLE
}
