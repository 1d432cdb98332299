@file:JvmName("TransportsStateKt")

package com.privemex.hack.presentation.screens.transportation.list

/**
 * Starting state: no error, not loading, an empty list, and IDLE so render changes nothing.
 */
val defaultState = TransportsState(null, false, StateTypes.IDLE, ArrayList())
