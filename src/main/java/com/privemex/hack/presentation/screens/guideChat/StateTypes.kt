/*
 * Tags that GuidesState carries; defaultState starts at IDLE.
 */
package com.privemex.hack.presentation.screens.guideChat

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
