/*
 * Four state tags; the code shown attaches no behavior to them.
 */
package com.privemex.hack.presentation.screens.excursions.list

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
