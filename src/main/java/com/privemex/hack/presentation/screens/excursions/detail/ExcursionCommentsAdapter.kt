/*
 * Replaces the adapter's comment rows with a new list and animates only the rows that changed, by
 * diffing old and new view models before swapping the backing list.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class ExcursionCommentsAdapter(holderFactory: BaseViewHoldersFactory) : SMAdapter(holderFactory) {

    fun updateItems(newItems: ArrayList<CommentViewModel>) {
        // Every current item must be a CommentViewModel, or the cast fails.
        val diffUtil = ExcursionCommentsDiffUtil(
                oldItems = items.map { it as CommentViewModel } as ArrayList<CommentViewModel>,
                newItems = newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        items.clear()
        items.addAll(newItems)
        // Dispatch runs after the swap, so the adapter already holds the new items when the change
        // callbacks fire.
        diffResult.dispatchUpdatesTo(this)
    }

}
