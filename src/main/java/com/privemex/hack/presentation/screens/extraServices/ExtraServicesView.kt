/*
 * The view type that the extra-services dispatcher renders ExtraServicesState into.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.common.redux.ReduxView

interface ExtraServicesView : ReduxView<ExtraServicesState>
