/*
 * Renders one notification row: the title, a date and time taken from the item's timestamp, and an
 * optional subtitle. A description that reads "check-in" or "check-out" in any case goes beside
 * the time instead, in smaller text with narrower padding. The layout's original time size and
 * padding are captured once at construction and put back on every bind, so a reused holder doesn't
 * carry another row's changes. Clicks publish the bound NotificationItem to the subject supplied
 * by the factory.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.util.TypedValue
import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.domain.models.NotificationItem
import io.reactivex.subjects.PublishSubject
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val View.tvNotificationTitle: TextView get() = findViewById(R.id.tvNotificationTitle)
private val View.tvNotificationSubtitle: TextView get() = findViewById(R.id.tvNotificationSubtitle)
private val View.tvDate: TextView get() = findViewById(R.id.tvDate)
private val View.tvTime: TextView get() = findViewById(R.id.tvTime)
private val View.timeContainer: View get() = findViewById(R.id.timeContainer)

class NotificationsViewHolder(
    private val itemClickIntent: PublishSubject<NotificationItem>,
    itemView: View
) : BaseViewHolder<NotificationsViewModel>(itemView) {

    // Month names always come out in Russian whatever the device locale, while the time uses the
    // device default; HH is 24-hour, e.g. "14:05".
    private val dateFormatter = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    // textSize is read in pixels, which is why bind restores it with COMPLEX_UNIT_PX.
    private val timeTextSize = itemView.tvTime.textSize
    private val timePaddingStart = itemView.timeContainer.paddingStart
    private val timePaddingEnd = itemView.timeContainer.paddingEnd

    override fun bind(item: NotificationsViewModel) {
        itemView.tvNotificationTitle.text = item.item.title
        itemView.tvDate.text = dateFormatter.format(Date(item.item.time))
        itemView.tvTime.text = timeFormatter.format(Date(item.item.time))
        // A recycled holder gets the layout's size and padding back before this item's own.
        itemView.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize)
        itemView.timeContainer.setPaddingRelative(timePaddingStart, itemView.timeContainer.paddingTop, timePaddingEnd, itemView.timeContainer.paddingBottom)
        if (item.item.description.isNotEmpty() && item.item.description.isNotBlank()) {
            if (!(item.item.description.toLowerCase() == "check-in" || item.item.description.toLowerCase() == "check-out")) {
                itemView.tvNotificationSubtitle.text = item.item.description
                itemView.tvNotificationSubtitle.visibility = View.VISIBLE
            } else {
                // Check-in/check-out entries show their label next to the time instead of a subtitle
                itemView.tvNotificationSubtitle.visibility = View.GONE
                // The one-argument setTextSize takes sp units, not pixels.
                itemView.tvTime.setTextSize(12f)
                // Half of the layout's start and end padding, e.g. 16 becomes 8.
                itemView.timeContainer.setPaddingRelative(itemView.timeContainer.paddingStart / 2, itemView.timeContainer.paddingTop, itemView.timeContainer.paddingEnd / 2, itemView.timeContainer.paddingBottom)
                // Keeps the description's own casing, e.g. "Check-in 09:30".
                itemView.tvTime.text = "${item.item.description} ${timeFormatter.format(Date(item.item.time))}"
            }
        } else {
            itemView.tvNotificationSubtitle.visibility = View.GONE
        }
        // Replaces the previous row's listener, so a click emits this row's item.
        itemView.setOnClickListener { itemClickIntent.onNext(item.item) }
    }
}
