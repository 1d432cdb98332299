/*
 * Keeps a list of event rows in sync with new data by diffing the shown rows against the incoming
 * list with EventsDiffUtil and sending only the changes to the RecyclerView.
 */
package com.privemex.hack.presentation.screens.profile

import android.support.v7.util.DiffUtil
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.SMAdapter

class EventsAdapter(factory: BaseViewHoldersFactory) : SMAdapter(factory) {
	fun updateItems(newItems : ArrayList<EventsViewModel>){
		var mutableItems : MutableList<EventsViewModel> = mutableListOf()
		mutableItems.addAll(items.map { it as EventsViewModel })

		// The old rows are copied before items is cleared, so the diff still sees what is on
		// screen. Every current item must be an EventsViewModel, or the cast above throws.
		var diffCallback = EventsDiffUtil(ArrayList(mutableItems), newItems)
		val diffResult = DiffUtil.calculateDiff(diffCallback)

		items.clear()
		items.addAll(newItems)
		diffResult.dispatchUpdatesTo(this)
	}
}
