/*
 * Fills one event row from an EventsViewModel: it sets the title, and for a null event it shows
 * the none label and has no tap action. For any other event it shows the detail arrow and sends
 * the EventItem into a PublishSubject on each tap. It then loads the row icon with Picasso.
 */
package com.privemex.hack.presentation.screens.profile

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.domain.models.EventItem
import com.squareup.picasso.Picasso
import io.reactivex.subjects.PublishSubject

class EventsViewHolder(private val itemClickIntent : PublishSubject<EventItem>, itemView: View)  : BaseViewHolder<EventsViewModel>(itemView) {
	override fun bind(item: EventsViewModel) {
		val title = itemView.findViewById<AppCompatTextView>(R.id.notificationTitle)
		title.text = item.item.title

		// Null items show the none label, no arrow and no click listener, so tapping them emits
		// nothing.
		if (item.item.isNull) {
			itemView.findViewById<AppCompatTextView>(R.id.tvNone).visibility = View.VISIBLE
			itemView.findViewById<AppCompatImageView>(R.id.ivArrowDetail).visibility = View.INVISIBLE
			itemView.setOnClickListener(null)
		} else {
			itemView.findViewById<AppCompatTextView>(R.id.tvNone).visibility = View.INVISIBLE
			itemView.findViewById<AppCompatImageView>(R.id.ivArrowDetail).visibility = View.VISIBLE

			// The subject is the one passed in by EventsViewHolderFactory, so a tap reaches
			// whoever subscribes to it, carrying the bound EventItem.
			RxView.clicks(itemView).subscribe { itemClickIntent.onNext(item.item)}
		}

		var img = itemView.findViewById<AppCompatImageView>(R.id.notificationIcon)
		// Picasso fetches the icon in the background and puts it into the image view when it is
		// ready.
		Picasso.get().load(item.item.icon).into(img)

	}
}
