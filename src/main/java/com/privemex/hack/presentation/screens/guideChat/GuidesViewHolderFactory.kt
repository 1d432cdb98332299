/*
 * Creates view holders for the guide list, keyed by layout resource id, and shares one click
 * subject across every holder it builds.
 */
package com.privemex.hack.presentation.screens.guideChat

import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.Guide

import io.reactivex.subjects.PublishSubject

class GuidesViewHolderFactory(private val itemClickIntent: PublishSubject<Guide>)
    : BaseViewHoldersFactory {

    /**
     * The view type is the layout id, so only guide_item_layout is accepted; any other type
     * throws.
     */
    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        return when (type) {
            R.layout.guide_item_layout -> GuidesViewHolder(itemClickIntent, view)
            else -> throw RuntimeException("Unknown ViewHolder type")
        }
    }

    /**
     * Returns the same layout for every guide.
     */
    fun type(item: Guide): Int {
        return R.layout.guide_item_layout
    }
}
