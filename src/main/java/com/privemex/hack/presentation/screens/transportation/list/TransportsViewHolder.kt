/*
 * Binds one transportation row by showing one of three containers: unavailable, exact date, or
 * fallback date. It formats the row's date strings, sets the transfer-type label and the route
 * icons and texts, and wires clicks. Bound rows push their view model into the PublishSubject
 * shared through the factory, so subscribers of that subject receive each tapped item.
 */
package com.privemex.hack.presentation.screens.transportation.list

import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.data.entities.Transportation

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

import android.widget.ImageView
import android.widget.TextView

/**
 * Each property calls findViewById on every access and caches nothing, so every use in bind
 * repeats the lookup.
 */
private val View.eventUnavailableContainer: View get() = findViewById(R.id.eventUnavailableContainer)
private val View.eventDateContainer: View get() = findViewById(R.id.eventDateContainer)
private val View.dateUnavailableContainer: View get() = findViewById(R.id.dateUnavailableContainer)
private val View.tvUnavailableDate: TextView get() = findViewById(R.id.tvUnavailableDate)
private val View.tvDate: TextView get() = findViewById(R.id.tvDate)
private val View.tvTime: TextView get() = findViewById(R.id.tvTime)
private val View.typeOfTransfer: TextView get() = findViewById(R.id.typeOfTransfer)
private val View.ivTransferFrom: ImageView get() = findViewById(R.id.ivTransferFrom)
private val View.tvTransferFrom: TextView get() = findViewById(R.id.tvTransferFrom)
private val View.ivTransferTo: ImageView get() = findViewById(R.id.ivTransferTo)
private val View.tvTransferTo: TextView get() = findViewById(R.id.tvTransferTo)

class TransportsViewHolder(
    private val itemClickIntent: PublishSubject<TransportsViewModel>,
    itemView: View
) : BaseViewHolder<TransportsViewModel>(itemView) {
    // All date strings must match this pattern, or parse throws. Both helpers parse each string
    // twice, once for the day and once for the time.
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru", "RU"))
    // "dd MMMM" prints a two-digit day followed by the full month name in Russian.
    private val dateFormatter = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))
    // Unlike the two formatters above, this one uses the device locale, although "HH:mm" prints
    // only digits.
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    // The checks run in a fixed order: the "No Transfer" check first, then the null check on
    // beginDate. Type, route and click listener are set only for rows that pass the first check.
    override fun bind(item: TransportsViewModel) {
        // A "No Transfer" item only shows the unavailable block and has its click listener removed,
        // so tapping it sends nothing.
        if (item.item.serviceDetailName.equals("No Transfer")) {
            itemView.setOnClickListener(null)
            itemView.eventUnavailableContainer.visibility = View.VISIBLE
            itemView.eventDateContainer.visibility = View.GONE
            itemView.dateUnavailableContainer.visibility = View.GONE
        } else {
            itemView.eventUnavailableContainer.visibility = View.GONE
            if (item.item.beginDate == null) {
                // No exact date: show the fallback date in the "unavailable" block
                itemView.eventDateContainer.visibility = View.GONE
                itemView.dateUnavailableContainer.visibility = View.VISIBLE
                // If beginDateIfEmpty is also null, tvUnavailableDate is emptied.
                setDateIfNull(item.item.beginDateIfEmpty)
            } else {
                itemView.dateUnavailableContainer.visibility = View.GONE
                itemView.eventDateContainer.visibility = View.VISIBLE
                setDate(item.item.beginDate)
            }
            setType(item.item)
            setTransfer(item.item)
            itemView.setOnClickListener { itemClickIntent.onNext(item) }
        }
    }
    // The text is cleared before the null check, so a null date leaves the field empty. A non-null
    // date shows as day and month, then the time; an hour of 14 and minute of 30 end in "14:30".
    private fun setDateIfNull(date: String?){
        itemView.tvUnavailableDate.text = ""
        date?.let {
            itemView.tvUnavailableDate.text = dateFormatter.format(dateParser.parse(date)) + " " + timeFormatter.format(dateParser.parse(date))
        }
    }
    // bind calls this only with a non-null date. For a null date the let block is skipped, and
    // tvDate and tvTime stay unchanged.
    private fun setDate(date: String?) {
        date?.let {
            itemView.tvDate.text = dateFormatter.format(dateParser.parse(date))
            itemView.tvTime.text = timeFormatter.format(dateParser.parse(date))
        }
    }
    private fun setType(item: Transportation){
        // Only the exact string "1" selects the individual label. Any other value gets the group
        // label.
        if(item.serviceDetailIndividual.equals("1")){
            itemView.typeOfTransfer.text = itemView.context.getString(R.string.ind_type_of_transfer)
        }else{
            itemView.typeOfTransfer.text = itemView.context.getString(R.string.group_type_of_transfer)
        }
    }
    private fun setTransfer(item: Transportation){
        // On the first literal the airport is the origin, with the flight icon, and the town is
        // the destination, with the bed icon. The second literal swaps them. Any other value
        // writes nothing to these four views.
        if(item.transferType.equals("Аэропорт - Отель")){
            itemView.ivTransferFrom.setImageResource(R.drawable.ic_flight)
            itemView.tvTransferFrom.text = item.airport
            itemView.ivTransferTo.setImageResource(R.drawable.ic_sleeping_in_bed_50)
            itemView.tvTransferTo.text = item.town
        }else if(item.transferType.equals("Отель - Аэропорт")){
            itemView.ivTransferFrom.setImageResource(R.drawable.ic_sleeping_in_bed_50)
            itemView.tvTransferFrom.text = item.town
            itemView.ivTransferTo.setImageResource(R.drawable.ic_flight)
            itemView.tvTransferTo.text = item.airport
        }
    }
}
