/*
 * Binds a plain hot-line row: it shows the title and, on tap, emits the item id as a Long into the
 * subject that the factory shares with all plain rows.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import io.reactivex.subjects.PublishSubject

class HotLinesViewHolder(
        private val itemClickIntent: PublishSubject<Long>,
        itemView: View
        ) : BaseViewHolder<HotLineViewModel>(itemView) {
    override fun bind(item: HotLineViewModel) {
        itemView.findViewById<AppCompatTextView>(R.id.title).text = item.item.title

        // The listener is replaced on each bind, so a recycled view emits the id of its latest
        // item.
        itemView.setOnClickListener{
            itemClickIntent.onNext(item.item.id.toLong())
        }
    }
}
