/*
 * Turns a parsed voucher into reminder notifications, one for each dated hotel check-in or
 * check-out, excursion, transfer, flight and extra service, and saves them in one batch through
 * the repository. Once the save succeeds it fetches the stored list and schedules an alarm for
 * each item returned. create() is the entry point, and the caller's callback runs once the save
 * finishes, whether it worked or not. Entries without a date are skipped, and a date that fails to
 * parse is stored with time -1.
 */
package com.privemex.hack.presentation.services

import android.content.Context

import com.privemex.hack.android.alarm.AlarmManagerHandler
import com.privemex.hack.data.api.json.VoucherJson
import com.privemex.hack.data.dao.NotificationStatuses
import com.privemex.hack.data.dao.NotificationTypes
import com.privemex.hack.data.entities.Excursion
import com.privemex.hack.data.entities.ExtraService
import com.privemex.hack.data.entities.Flight
import com.privemex.hack.data.entities.HotelResort
import com.privemex.hack.data.entities.Transportation
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class VoucherNotificationCreateManager(
    private val voucherInfo: VoucherJson,
    private val notificationsRepository: NotificationRepository,
    private val context: Context,
    private val callback: (() -> Unit)
) {
    /**
     * Expects values such as "2019-07-01 14:30:00", read in the device's default time zone. It is
     * used only while the list is built, on the thread that calls create(), before any io work
     * starts.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun create() {
        saveNotifications(voucherInfo)
    }

    private fun saveNotifications(json: VoucherJson) {
        // The list is filled in a fixed order: hotels, excursions, transfers, flights, then extra
        // services.
        val notifications = ArrayList<NotificationItem>()

        for (item in json.hotel_resort) {
            notifications.addAll(setUpHotels(item))
        }
        for (item in json.excursions) {
            notifications.addAll(setUpExcursions(item))
        }
        for (item in json.transportation) {
            notifications.addAll(setUpTransportations(item))
        }
        for (item in json.flights) {
            notifications.addAll(setUpFlights(item))
        }
        for (item in json.extra_services) {
            notifications.addAll(setUpExtraServices(item))
        }

        // Subscription runs on the io scheduler, so callback is invoked off the main thread; a save
        // error schedules no alarms but still calls callback.
        notificationsRepository
            .save(notifications)
            .subscribeOn(Schedulers.io())
            .subscribe({
                println(json.toString())
                // Alarms come from a fresh fetch rather than from the local list, so whatever the
                // repository returns gets an alarm. The fetch is asynchronous, so callback can run
                // before any alarm is set.
                getNotificationItems()
                callback()
            }, {
                println("Save notifications error: ${it.localizedMessage}")
                callback()
            })
    }

    private fun setUpHotels(hotelResort: HotelResort): ArrayList<NotificationItem> {
        val notifications = arrayListOf<NotificationItem>()
        // Check-in and check-out are checked separately, so a hotel with only one of the two dates
        // yields a single item.
        if (hotelResort.checkIn != null) notifications.add(
            NotificationItem(
                title = hotelResort.name,
                description = "Check-in",
                id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                time = dateToTimestamp(hotelResort.checkIn),
                typeId = NotificationTypes.hotels
            )
        )
        if (hotelResort.checkOut != null) notifications.add(
            NotificationItem(
                title = hotelResort.name,
                description = "Check-out",
                id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                time = dateToTimestamp(hotelResort.checkOut),
                typeId = NotificationTypes.hotels
            )
        )
        return notifications
    }

    private fun setUpExtraServices(service: ExtraService): ArrayList<NotificationItem> {
        val notifications = arrayListOf<NotificationItem>()
        // An extra service always gets an empty description.
        if (service.date != null) notifications.add(
            NotificationItem(
                title = service.serviceName,
                description = "",
                id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                time = dateToTimestamp(service.date),
                typeId = NotificationTypes.extra
            )
        )
        return notifications
    }

    private fun setUpFlights(flight: Flight): ArrayList<NotificationItem> {
        val notifications: ArrayList<NotificationItem> = arrayListOf()
        // The title is a fixed text, and the flight name goes into the description after a number
        // sign.
        if (flight.flightDate != null) notifications.add(
            NotificationItem(
                title = "Ваш Рейс",
                description = "№ ${flight.flightName}",
                id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                time = dateToTimestamp(flight.flightDate),
                typeId = NotificationTypes.flights
            )
        )
        return notifications
    }

    private fun setUpTransportations(transportation: Transportation): ArrayList<NotificationItem> {
        val notifications: ArrayList<NotificationItem> = arrayListOf()
        if (transportation.beginDate != null) {
            // When transferType is null the airport is used, and an empty word when that is null too.
            val word = if (transportation.transferType == null) (transportation.airport as String?).orEmpty()
            else getFirstWordFromString(transportation.transferType)

            // With transferType "Airport shuttle", the first word gets its ending and is
            // lowercased with the default locale: "airport(а)".
            notifications.add(
                NotificationItem(
                    title = "Трансфер от ${word.toLowerCase()}",
                    description = "",
                    id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                    time = dateToTimestamp(transportation.beginDate),
                    typeId = NotificationTypes.transportations
                )
            )
        }
        return notifications
    }

    private fun setUpExcursions(excursion: Excursion): ArrayList<NotificationItem> {
        val notifications: ArrayList<NotificationItem> = arrayListOf()
        if (excursion.date != null) {
            notifications.add(
                NotificationItem(
                    title = "Трансфер от отеля",
                    description = "(${processServiceName(excursion)})",
                    id = 0, isRead = false, status = NotificationStatuses.STATUS_UNREAD,
                    time = dateToTimestamp(excursion.date),
                    typeId = NotificationTypes.excursions
                )
            )
        }
        return notifications
    }

    // Strips parenthesised parts from the service name, then one leading and one trailing space
    private fun processServiceName(item: Excursion): String {
        // Worked example: "City tour (bus)" becomes "City tour " once "(bus)" is removed, then
        // "City tour" once the trailing space is trimmed.
        var str = item.serviceName
        val deletable = ArrayList<String>()
        var openBrackets = 0
        for (i in 0 until item.serviceName.length) {
            // Only the most recent "(" is remembered, so for nested brackets the innermost pair is
            // removed. A ")" with no "(" before it removes everything from the start of the string
            // up to that ")".
            if (item.serviceName[i].toString() == "(") openBrackets = i
            if (item.serviceName[i].toString() == ")") deletable.add(item.serviceName.substring(openBrackets, i+1))
        }
        // Each removal uses replace, so every other copy of the same bracketed text is removed
        // too.
        for (item in deletable) str = str.replace(item, "")
        if (str.isNotEmpty()) {
            if (str[0].toString() == " ") {
                str = str.replaceRange(0, 1, "")
            }
            if (str.isNotEmpty() && str[str.length - 1].toString() == " ") {
                str = str.replaceRange(str.length - 1, str.length, "")
            }
        }
        return str
    }

    // Takes the first word and appends a case ending to it
    private fun getFirstWordFromString(str: String): String {
        // split never returns an empty list, so the first piece is always taken. An empty input
        // gives "" and ends as "(а)".
        val splitString = str.split(" ")
        var retVal = str
        if (splitString.isNotEmpty()) {
            retVal = splitString[0]
        }
        // The "Отель" test looks only at the first word, not at the whole transfer type.
        retVal += if (retVal.contains("Отель")) "(я)" else "(а)"
        return retVal
    }

    private fun dateToTimestamp(date: String): Long {
        var timestamp: Long = -1
        try {
            // Any failure, such as a value with no time part, is swallowed and leaves -1 as the
            // timestamp.
            timestamp = dateParser.parse(date).time
        } catch (ignored: Throwable) {
        }
        return timestamp
    }

    private fun getNotificationItems() {
        // Not disposed; the subscription lives until fetch completes or errors, and a fetch error
        // is only printed.
        notificationsRepository.fetch().subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ list ->
                list.forEach(this::setUpAlarms)
            }, {
                println("Fetch notifications error: ${it.localizedMessage}")
            })
    }

    private fun setUpAlarms(notification: NotificationItem) {
        // A new handler is built for each notification, using the context passed to the
        // constructor.
        AlarmManagerHandler(context).scheduleAlarm(notification)
    }
}
