/*
 * Names four screen modes: modify, idle, loading and error.
 */
package com.privemex.hack.presentation.screens.transportation.list

enum class StateTypes {
    MODIFY,
    IDLE,
    LOADING,
    ERROR
}
