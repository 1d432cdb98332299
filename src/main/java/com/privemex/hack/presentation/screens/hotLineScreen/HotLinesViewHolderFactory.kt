/*
 * Maps data to layouts and layouts to holders. The type overloads choose a layout by argument type
 * alone: any HotLine gives the plain row and any Boolean gives the chat row, whatever its value.
 * holder then builds the matching holder for that layout id and throws for any other id.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.domain.models.HotLine
import io.reactivex.subjects.PublishSubject

class HotLinesViewHolderFactory(
        private val itemClickIntent: PublishSubject<Long>
) : BaseViewHoldersFactory{

    override fun holder(type: Int, view: View): BaseViewHolder<*> =
            when(type){
                R.layout.hot_line_chat_layout -> HotLinesChatViewHolder(view)
                R.layout.hot_line_layout -> HotLinesViewHolder(itemClickIntent, view)
                else -> throw RuntimeException("Unknown ViewHolder type")
            }

    fun type(item: HotLine): Int =
            R.layout.hot_line_layout

    fun type(item: Boolean): Int =
            R.layout.hot_line_chat_layout
}
