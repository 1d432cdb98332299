/*
 * Maps the one row layout to ExtraServicesViewHolder, using the layout resource id as the view
 * type that view models report.
 */
package com.privemex.hack.presentation.screens.extraServices

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.ExtraService

class ExtraServicesViewHolderFactory : BaseViewHoldersFactory {

    /**
     * Any type other than extra_service_item_layout throws, so every view model in this list must
     * report that id.
     */
    override fun holder(type: Int, view: View): BaseViewHolder<*> = when (type) {
        R.layout.extra_service_item_layout -> ExtraServicesViewHolder(view)
        else -> throw RuntimeException("Unknown ViewHolder type")
    }

    /**
     * Every service gets the same layout id, and the item itself is not inspected.
     */
    fun type(item: ExtraService): Int = R.layout.extra_service_item_layout
}
