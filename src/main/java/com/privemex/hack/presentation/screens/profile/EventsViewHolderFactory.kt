/*
 * Creates event row holders and picks their view type, passing one shared click subject to every
 * holder it creates.
 */
package com.privemex.hack.presentation.screens.profile

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.domain.models.EventItem
import io.reactivex.subjects.PublishSubject

class EventsViewHolderFactory(private val itemClickIntent : PublishSubject<EventItem>) : BaseViewHoldersFactory {
	override fun holder(type: Int, view: View): BaseViewHolder<*> {
		return when(type) {
			// The layout id serves as the view type, so only event_item_layout can make a holder,
			// and any other type throws.
			R.layout.event_item_layout -> EventsViewHolder(itemClickIntent, view)

			else -> throw RuntimeException("Unknown ViewHolder type")
		}
	}

	/**
	 * Every event gets the same layout, whatever its contents.
	 */
	fun type(item : EventItem): Int {
		return R.layout.event_item_layout
	}
}
