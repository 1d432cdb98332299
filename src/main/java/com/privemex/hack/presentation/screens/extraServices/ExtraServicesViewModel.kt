/*
 * Wraps an ExtraService for the list and gets its row type from the factory.
 */
package com.privemex.hack.presentation.screens.extraServices

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.ExtraService

class ExtraServicesViewModel(val item: ExtraService) : BaseViewModel() {
    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        // The cast throws ClassCastException if given any factory other than
        // ExtraServicesViewHolderFactory.
        return (viewHoldersFactory as ExtraServicesViewHolderFactory).type(item)
    }
}
