/*
 * Wraps a Flight as a serializable list row whose layout type comes from the flights holder
 * factory.
 */
package com.privemex.hack.presentation.screens.flight

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.Flight

import java.io.Serializable

class FlightsViewModel(val item: Flight) : BaseViewModel(), Serializable {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        // The cast throws if another factory kind is passed.
        return (viewHoldersFactory as FlightsViewHolderFactory).type(item)
    }
}
