/*
 * The screen's phase: the reducer sets NEXT_SCREEN on the next-button action, and render turns
 * that into navigation.
 */
package com.privemex.hack.presentation.screens.registration

enum class StateTypes {
    MODIFY,
    IDLE,
    NEXT_SCREEN
}
