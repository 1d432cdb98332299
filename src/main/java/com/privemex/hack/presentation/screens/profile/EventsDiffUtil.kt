/*
 * Tells DiffUtil how two lists of EventsViewModel differ: rows are matched by their event's id,
 * and matched rows are redrawn only when their event values are unequal.
 */
package com.privemex.hack.presentation.screens.profile

import android.support.v7.util.DiffUtil

class EventsDiffUtil(private val oldNotifications: ArrayList<EventsViewModel>, private val newNotifications: ArrayList<EventsViewModel>) : DiffUtil.Callback() {
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		// Equal ids mean the same row, even if its title or icon changed, so DiffUtil can treat it
		// as a change rather than a removal plus an insert.
		return oldNotifications[oldItemPosition].item.id== newNotifications[newItemPosition].item.id
	}

	override fun getOldListSize(): Int {
		return oldNotifications.count()
	}

	override fun getNewListSize(): Int {
		return newNotifications.count()
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		// This uses EventItem's equals, so it decides whether a matched row needs rebinding.
		return oldNotifications[oldItemPosition].item == newNotifications[newItemPosition].item
	}
}
