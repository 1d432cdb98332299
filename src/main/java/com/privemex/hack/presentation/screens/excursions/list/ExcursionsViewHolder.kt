/*
 * Binds one excursion row: a cleaned-up service name, a formatted date and time (or the
 * "unavailable" view), and a click listener. bind first sets the name through processServiceName
 * and then calls setDate. A click pushes the row's view model into the subject shared with the
 * factory. Each holder owns its own SimpleDateFormat instances, which are reused across rebinds.
 */
package com.privemex.hack.presentation.screens.excursions.list

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.data.entities.Excursion
import io.reactivex.subjects.PublishSubject
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private val View.tvServiceName: TextView get() = findViewById(R.id.tvServiceName)
private val View.dateContainer: View get() = findViewById(R.id.dateContainer)
private val View.dateUnavailable: View get() = findViewById(R.id.dateUnavailable)
private val View.tvDate: TextView get() = findViewById(R.id.tvDate)
private val View.tvTime: TextView get() = findViewById(R.id.tvTime)

class ExcursionsViewHolder(
        private val itemClickIntent: PublishSubject<ExcursionsViewModel>,
        itemView: View
) : BaseViewHolder<ExcursionsViewModel>(itemView) {

    /**
     * Parses the server's date text; the Russian locale matters only for the month name produced
     * by dateFormatter.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru", "RU"))
    private val dateFormatter = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun bind(item: ExcursionsViewModel) {
        itemView.tvServiceName.text = processServiceName(item.item)
        setDate(item.item.date)
        // A recycled holder gets a new listener on each bind, so a click always emits the item
        // most recently bound.
        itemView.setOnClickListener {
            itemClickIntent.onNext(item)
        }
    }

    // Removes parenthesized parts from the name, then one leading and one trailing space
    private fun processServiceName(item: Excursion): String {
        var serviceName = item.serviceName

        val list = ArrayList<String>()

        // last holds the index of the most recent "(", so a ")" before any "(" takes the text from
        // index 0.
        var last = 0
        for (i in 0 until item.serviceName.length) {
            if (item.serviceName[i].toString() == "(") last = i
            // For "Tour (city) walk" this collects "(city)". Removing it leaves "Tour  walk", with
            // the inner double space kept.
            if (item.serviceName[i].toString() == ")") list.add(item.serviceName.substring(last, i + 1))
        }

        for (listItem in list) {
            serviceName = serviceName.replace(listItem, "")
        }

        // If the name was only parentheses, it is now empty, and indexing [0] would throw.
        if (serviceName.isNotEmpty()) {
            if (serviceName[0].toString() == " ") serviceName = serviceName.replaceRange(0, 1, "")
            // This checks again, because removing a leading space can empty the string (for
            // example " " becomes ""). For "Walk (2h)" the result "Walk " ends as "Walk".
            if (serviceName.isNotEmpty() && serviceName[serviceName.length - 1].toString() == " ") serviceName = serviceName.replaceRange(serviceName.length - 1, serviceName.length, "")
        }

        return serviceName
    }

    private fun setDate(date: String?) {
        // Null, empty and unparseable dates show the "unavailable" view. dateContainer stays
        // INVISIBLE so the row keeps its layout.
        val parsed = if (date != null && date.isNotEmpty()) try { dateParser.parse(date) } catch (e: ParseException) { null } else null
        if (parsed != null) {
            itemView.dateContainer.visibility = View.VISIBLE
            itemView.dateUnavailable.visibility = View.GONE
            // The same parsed value fills both views: "dd MMMM" gives the day and month name, and
            // "HH:mm" gives the time.
            itemView.tvDate.text = dateFormatter.format(parsed)
            itemView.tvTime.text = timeFormatter.format(parsed)
        } else {
            // Stale text from an earlier bind may stay in tvDate and tvTime, but it is hidden.
            itemView.dateContainer.visibility = View.INVISIBLE
            itemView.dateUnavailable.visibility = View.VISIBLE
        }
    }
}
