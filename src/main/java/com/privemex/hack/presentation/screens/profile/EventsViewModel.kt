/*
 * Wraps one EventItem as a list row for the event adapter.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.domain.models.EventItem

class EventsViewModel(val item: EventItem) : BaseViewModel(){
	override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
		// The cast needs an EventsViewHolderFactory, and any other factory throws.
		return (viewHoldersFactory as EventsViewHolderFactory).type(item)
	}
}
