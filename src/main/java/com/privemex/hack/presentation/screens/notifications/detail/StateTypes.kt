/*
 * Phases tagged on the state; the reducer only sets LOADING and ERROR.
 */
package com.privemex.hack.presentation.screens.notifications.detail

enum class StateTypes { MODIFY, IDLE, LOADING, ERROR }
