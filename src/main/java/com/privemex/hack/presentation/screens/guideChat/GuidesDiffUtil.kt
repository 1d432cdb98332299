package com.privemex.hack.presentation.screens.guideChat

import android.support.v7.util.DiffUtil

/**
 * Items are matched by guide id only, so a guide whose other fields change is not redrawn.
 */
class GuidesDiffUtil(
        private val oldItems: ArrayList<GuideViewModel>,
        private val newItems: ArrayList<GuideViewModel>)
    : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id


    /**
     * Guide is a data class, so a changed name, phone or working date rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].item == newItems[newItemPosition].item
}
