/*
 * Binds one extra service to a list row, showing its name and its date, reformatted from a
 * timestamp string.
 */
package com.privemex.hack.presentation.screens.extraServices

import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class ExtraServicesViewHolder(itemView : View) : BaseViewHolder<ExtraServicesViewModel>(itemView) {

    /**
     * The parser reads text in the yyyy-MM-dd HH:mm:ss pattern. The formatter writes it as
     * day.month.year, with English month abbreviations whatever the device locale.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val dateFormatter = SimpleDateFormat("dd.MMM.yy", Locale.ENGLISH)


    override fun bind(item: ExtraServicesViewModel) {
        itemView.findViewById<AppCompatTextView>(R.id.tvExtraServiceName).apply {
            text = item.item.serviceName
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvExtraServiceDate).apply {
            // parse throws ParseException if the date text does not start with the parser's
            // pattern.
            text =  dateFormatter.format(dateParser.parse(item.item.date))
        }
    }
}
