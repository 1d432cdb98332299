/*
 * Lists the four phases a detail screen can be in.
 */
package com.privemex.hack.presentation.screens.excursions.detail

enum class StateTypes { MODIFY, IDLE, LOADING, ERROR }
