/*
 * Tells DiffUtil how two snapshots of comment rows differ: rows are matched by comment id, and a
 * matched row is rebound only when its Comment data differs.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import android.support.v7.util.DiffUtil

/**
 * Both lists are read by position only and must stay unchanged while the diff is calculated.
 */
class ExcursionCommentsDiffUtil(private val oldItems: ArrayList<CommentViewModel>,
                            private val newItems: ArrayList<CommentViewModel>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For example, a comment with id 7 that moves from position 0 to 2 is reported as a move,
        // not as a removal and an insert.
        return oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Comment is a data class, so an edited text or date makes the row bound again.
        return oldItems[oldItemPosition].item == newItems[newItemPosition].item
    }

}
