/*
 * Binds a ReduxView to ServicesSpecifiedState, so implementers render that state type.
 */
package com.privemex.hack.presentation.screens.servicesSpecified

import com.privemex.hack.common.redux.ReduxView

interface ServicesSpecifiedView : ReduxView<ServicesSpecifiedState>
