/*
 * Two plain constants with no fields or behaviour of their own.
 */
package com.privemex.hack.presentation.screens.notifications.list

enum class StateTypes {
    MODIFY,
    IDLE
}
