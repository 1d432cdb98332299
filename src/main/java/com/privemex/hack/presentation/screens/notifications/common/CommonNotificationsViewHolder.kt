/*
 * Binds one notification row: it fills the title and the date-time text, shows or hides the unread
 * marker, and sends taps to the shared click subject.
 */
package com.privemex.hack.presentation.screens.notifications.common

import android.annotation.SuppressLint
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder

import io.reactivex.subjects.PublishSubject

class CommonNotificationsViewHolder (private val itemClickIntent: PublishSubject<CommonNotificationsViewModel>, itemView: View) : BaseViewHolder<CommonNotificationsViewModel>(itemView) {

   @SuppressLint("SetTextI18n")
   override fun bind(item: CommonNotificationsViewModel) {
      itemView.findViewById<AppCompatTextView>(R.id.title).text = item.item.title
      // The date and time are joined with a separator, so date "D" and time "T" show as "D - T".
      itemView.findViewById<AppCompatTextView>(R.id.date).text = item.item.date + " - " + item.item.time
      // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep the same
      // layout.
      if (item.item.isRead) {
         itemView.findViewById<AppCompatTextView>(R.id.tvIsRead).visibility = View.INVISIBLE
      } else {
         itemView.findViewById<AppCompatTextView>(R.id.tvIsRead).visibility = View.VISIBLE
      }
      // The listener is set again on every bind, so a recycled row emits its current item.
      itemView.setOnClickListener {
         itemClickIntent.onNext(item)
      }
   }
}
