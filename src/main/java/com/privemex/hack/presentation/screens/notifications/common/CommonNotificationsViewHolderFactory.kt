/*
 * Gives notification items their single row layout and builds holders for it, passing each holder
 * the shared click subject.
 */
package com.privemex.hack.presentation.screens.notifications.common

import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory

import io.reactivex.subjects.PublishSubject

class CommonNotificationsViewHolderFactory(private val itemClickIntent: PublishSubject<CommonNotificationsViewModel>) : BaseViewHoldersFactory {

   /**
    * Every notification gets the same layout id, which also serves as the view type.
    */
   fun type(item: CommonNotification): Int {
      return R.layout.common_notification_item_layout
   }

   override fun holder(type: Int, view: View): BaseViewHolder<*> {
      // Any other type throws, so types must come from this factory's type().
      return when (type) {
         R.layout.common_notification_item_layout -> CommonNotificationsViewHolder(itemClickIntent, view)
         else -> throw RuntimeException("Unknown ViewHolder type")
      }
   }
}
