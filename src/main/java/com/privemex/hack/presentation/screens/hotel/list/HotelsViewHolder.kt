/*
 * A row for one hotel: it shows the name and town and, on tap, sends the row's item into the
 * screen's shared click subject. The listener is set again on each bind, so a recycled row reports
 * its current item.
 */
package com.privemex.hack.presentation.screens.hotel.list

import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import io.reactivex.subjects.PublishSubject

class HotelsViewHolder(private val itemClickIntent: PublishSubject<HotelViewModel>, itemView: View) : BaseViewHolder<HotelViewModel>(itemView) {

    override fun bind(item: HotelViewModel) {
        itemView.findViewById<AppCompatTextView>(R.id.tvHotelName).text = item.item.name
        itemView.findViewById<AppCompatTextView>(R.id.tvHotelTown).text = item.item.hotelTown
        itemView.setOnClickListener {
            itemClickIntent.onNext(item)
        }
    }
}
