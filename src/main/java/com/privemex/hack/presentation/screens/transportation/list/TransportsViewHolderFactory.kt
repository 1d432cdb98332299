/*
 * Builds the row holders for the transportation list and hands each one the same click subject, so
 * every row publishes to a single stream.
 */
package com.privemex.hack.presentation.screens.transportation.list

import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.Transportation

import io.reactivex.subjects.PublishSubject

class TransportsViewHolderFactory(
    private val itemClickIntent: PublishSubject<TransportsViewModel>
) : BaseViewHoldersFactory {

    /**
     * Only the item layout id is accepted. Any other type value throws.
     */
    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            R.layout.transports_item_layout -> TransportsViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }
    /**
     * This always returns the single layout id, which is the only one holder accepts.
     */
    fun type(item: Transportation): Int {
        return R.layout.transports_item_layout
    }
}
