/*
 * Wraps a Transportation for the list and asks the factory for its row type.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.Transportation

import java.io.Serializable

class TransportsViewModel(val item: Transportation) : BaseViewModel(), Serializable {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        // The cast fails with ClassCastException if any other factory is passed.
        return (viewHoldersFactory as TransportsViewHolderFactory).type(item)
    }
}
