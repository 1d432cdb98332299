/*
 * Tags the kind of change the reducer's last step made to EmailLoginState.
 */
package com.privemex.hack.presentation.screens.emailScreen

enum class StateTypes{
    MODIFY,
    IDLE,
    LOADING,
    ERROR,
    SHOW_NAME_SCREEN,
    SHOW_HOME_SCREEN,
    FETCHED_USER_DATA
}
