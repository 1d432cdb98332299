/*
 * Wraps an Excursion as a list row. type casts the given factory to ExcursionsViewHolderFactory,
 * so passing any other factory throws ClassCastException.
 */
package com.privemex.hack.presentation.screens.excursions.list

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.Excursion
import java.io.Serializable

class ExcursionsViewModel(val item: Excursion) : BaseViewModel(), Serializable {
    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        return (viewHoldersFactory as ExcursionsViewHolderFactory).type(item)
    }
}
