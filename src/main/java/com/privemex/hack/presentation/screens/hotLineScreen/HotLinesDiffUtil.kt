package com.privemex.hack.presentation.screens.hotLineScreen

import android.support.v7.util.DiffUtil

class HotLinesDiffUtil(
        private val oldItems: ArrayList<HotLineViewModel>,
        private val newItems: ArrayList<HotLineViewModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Rows are matched by id alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id

    /**
     * HotLine is a data class, so a changed title with the same id is redrawn by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].item == newItems[newItemPosition].item
}
