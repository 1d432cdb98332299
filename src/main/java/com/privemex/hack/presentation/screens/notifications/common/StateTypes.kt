/*
 * Lists the phases a notifications screen state can be in.
 */
package com.privemex.hack.presentation.screens.notifications.common

enum class StateTypes {
   MODIFY,
   IDLE,
   LOADING,
   ERROR
}
