package com.privemex.hack.presentation.screens.excursions.list

import android.support.v7.util.DiffUtil

/**
 * Both lists are matched only by serviceName.
 */
class ExcursionsDiffUtil(private val oldItems: ArrayList<ExcursionsViewModel>,
                         private val newItems: ArrayList<ExcursionsViewModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].item.serviceName == newItems[newItemPosition].item.serviceName


    /**
     * Excursion is a data class, so a change to any other field is redrawn by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].item == newItems[newItemPosition].item

}
