/*
 * Fills one flight row from a FlightsViewModel and reports taps on it through the click subject
 * passed in by the factory. The stored date text is parsed once for each displayed field with a
 * fixed pattern. It is then shown as a day with a Russian month name and as a time of day.
 */
package com.privemex.hack.presentation.screens.flight

import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

class FlightsViewHolder(private val itemClickIntent: PublishSubject<FlightsViewModel>, itemView: View) : BaseViewHolder<FlightsViewModel>(itemView) {

    /**
     * Input must match this pattern exactly, or parse throws ParseException; a time part 14:30:00
     * is shown by timeFormatter as 14:30.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru", "RU"))

    private val dateFormatter = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))

    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun bind(item: FlightsViewModel) {
        val tvFlightName = itemView.findViewById<AppCompatTextView>(R.id.tvFlightName)
        tvFlightName.text = item.item.flightName
        val tvAirport = itemView.findViewById<AppCompatTextView>(R.id.tvAirport)
        tvAirport.text = item.item.fromAirportName
        val tvFlightDate = itemView.findViewById<AppCompatTextView>(R.id.tvFlightDate)
        tvFlightDate.text = dateFormatter.format(dateParser.parse(item.item.flightDate))
        val tvFlightTime = itemView.findViewById<AppCompatTextView>(R.id.tvFlightTime)
        tvFlightTime.text = timeFormatter.format(dateParser.parse(item.item.flightDate))
        // A flightType of 1 shows 3 in the notation string; any other value, including 0, shows 4.
        val flightNotation = if (item.item.flightType == 1) 3 else 4
        val tvNotation = itemView.findViewById<AppCompatTextView>(R.id.notation)
        tvNotation.text = itemView.context.getString(R.string.flight_notation, flightNotation)
        val flightFrom = itemView.findViewById<AppCompatTextView>(R.id.flightFrom)
        flightFrom.text = item.item.fromTownName
        val flightTo = itemView.findViewById<AppCompatTextView>(R.id.flightTo)
        flightTo.text = item.item.toTownName
        // The listener is replaced on every bind, so a recycled row emits its latest item.
        itemView.setOnClickListener {
            itemClickIntent.onNext(item)
        }
    }
}
