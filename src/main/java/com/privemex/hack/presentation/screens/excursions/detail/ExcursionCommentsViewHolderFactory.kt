/*
 * Builds comment row holders, using the layout resource id as the view type, and hands the same
 * click subject to every holder it creates.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.Comment
import io.reactivex.subjects.PublishSubject

class ExcursionCommentsViewHolderFactory(private val itemClickIntent: PublishSubject<Long>) : BaseViewHoldersFactory {

    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            // Any other type throws, so type() and holder() must agree on the layout id.
            R.layout.comment_item_layout -> ExcursionCommentsViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }

    fun type(item: Comment): Int {
        // Every comment maps to this one layout, and the item argument is not read.
        return R.layout.comment_item_layout
    }

}
