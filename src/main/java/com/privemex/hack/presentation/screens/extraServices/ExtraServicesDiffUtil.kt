package com.privemex.hack.presentation.screens.extraServices

import android.support.v7.util.DiffUtil

class ExtraServicesDiffUtil(
        private val oldItems: ArrayList<ExtraServicesViewModel>,
        private val newItems: ArrayList<ExtraServicesViewModel>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Rows are matched by service name. Two services with the same name count as one item to the
     * diff.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].item.serviceName == newItems[newItemPosition].item.serviceName

    /**
     * ExtraService is a data class, so a change to any field of the service rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].item == newItems[newItemPosition].item

}
