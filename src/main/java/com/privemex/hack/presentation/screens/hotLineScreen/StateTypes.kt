/*
 * Declares four named states; this code attaches no behaviour to them.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

enum class StateTypes{
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
