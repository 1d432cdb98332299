/*
 * Shows one hotel booking passed in as a serialized HotelViewModel under the "HOTEL_PREFERENCE"
 * argument: name, address, phone, check-in and check-out dates and times, stay length with a
 * Russian day word, room and meal details, and a map marker at the hotel's coordinates.
 * onViewCreated binds the views, starts the asynchronous map load and then fills the text.
 * onMapReady later reads the same argument again to place the marker. Tapping the phone number or
 * its icon opens the dialer.
 */
package com.privemex.hack.presentation.screens.hotel.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.widget.NestedScrollView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.privemex.hack.R
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HotelDetailFragment : BaseFragment(), OnMapReadyCallback {

  private lateinit var containerFrom: View
  private lateinit var containerTo: View
  private lateinit var errorView: TextView
  private lateinit var progress: View
  private lateinit var scrollView: NestedScrollView
  private lateinit var appBar: AppBarLayout
  private lateinit var collapsingToolbar: CollapsingToolbarLayout
  private lateinit var ivIconPhone: View

  private lateinit var tvHotelName: TextView
  private lateinit var tvHotelNameDetail: TextView
  private lateinit var tvHotelPhone: TextView
  private lateinit var tvCountDays: TextView
  private lateinit var tvCountDaysLabel: TextView
  private lateinit var tvRoomType: TextView
  private lateinit var tvRoomCategory: TextView
  private lateinit var tvMealBasis: TextView

  /**
   * Null until onMapReady delivers the map. If that callback passes null, the marker setup is
   * skipped.
   */
  private var map: GoogleMap? = null

  /**
   * Parses the check-in and check-out strings. Text that does not start in this pattern makes
   * parse throw ParseException.
   */
  private val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru", "RU"))
  /**
   * Day and full month name in Russian, shown as the date of each end of the stay.
   */
  private val dateFormatter = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))
  /**
   * 24-hour hours and minutes in the device locale.
   */
  private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_hotel, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Views must be bound before renderHotel, because it writes to lateinit fields that throw if
    // they are still unset.
    setUpViews(view)
    (childFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment).getMapAsync(this)
    // Text is filled at once and does not wait for the map, which arrives later in onMapReady.
    renderHotel()
  }

  private fun setUpViews(view: View) {
    errorView = view.findViewById(R.id.errorMsg)
    progress = view.findViewById(com.sayama.travel.R.id.loader)
    scrollView = view.findViewById(R.id.scrollView)
    appBar = view.findViewById(R.id.appBar)
    collapsingToolbar = view.findViewById(R.id.collapsingToolbar)
    ivIconPhone = view.findViewById(R.id.ivIconPhone)

    tvHotelName = view.findViewById(com.sayama.travel.R.id.tvHotelName)
    tvHotelNameDetail = view.findViewById(R.id.tvHotelNameDetail)
    tvRoomCategory = view.findViewById(R.id.tvRoomCategory)
    tvRoomType = view.findViewById(R.id.tvRoomType)
    tvMealBasis = view.findViewById(R.id.tvMealBasis)
    tvHotelPhone = view.findViewById(R.id.tvHotelPhone)
    containerFrom = view.findViewById(R.id.containerFrom)
    containerTo = view.findViewById(R.id.containerTo)
    tvCountDays = view.findViewById(R.id.tvCountDays)
    tvCountDaysLabel = view.findViewById(R.id.tvCountDaysLabel)

    navigationViewDelegate.showBackButton(true)
    navigationViewDelegate.setToolbarTitle(getString(R.string.hotel_detail))
  }

  /**
   * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The
   * tel: URI is built from the raw phone string.
   */
  internal fun initiateCall(item: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$item")

    activity?.apply {
      // Skips the intent when no app can handle it, since startActivity would otherwise throw
      // ActivityNotFoundException. Nothing happens when the fragment has no activity.
      if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
      }
    }
  }

  /**
   * Runs once the map load started in onViewCreated completes. It enables zoom buttons, hooks
   * touch handling and adds the hotel marker.
   */
  override fun onMapReady(googleMap: GoogleMap?) {
    map = googleMap

    map?.run {
      uiSettings.isZoomControlsEnabled = true
      (childFragmentManager.findFragmentById(R.id.map) as WorkaroundMapFragment)
        .setListener(object : WorkaroundMapFragment.OnTouchListener {
          // Keep the scrolling parents from stealing map gestures
          override fun onTouch() {
            scrollView.requestDisallowInterceptTouchEvent(true)
            appBar.requestDisallowInterceptTouchEvent(true)
            collapsingToolbar.requestDisallowInterceptTouchEvent(true)
          }
        })

      arguments?.run {
        // Reads the same argument renderHotel reads. The non-null cast throws if the value is
        // missing or of another type.
        val hotel = getSerializable("HOTEL_PREFERENCE") as HotelViewModel
        val marker = addMarker(
          MarkerOptions().position(
            LatLng(
              hotel.item.hotelLat,
              hotel.item.hotelLon
            )
          )
        )
        // Centers on the marker at zoom 16, a street-level view, and animates the move.
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 16F))
      }
    }
  }

  /**
   * Does anything only when arguments are set. Otherwise the views keep their layout text.
   */
  private fun renderHotel() {
    arguments?.run {
      val item = (getSerializable("HOTEL_PREFERENCE") as HotelViewModel).item
      tvHotelName.text = item.name
      tvHotelNameDetail.text = item.address
      tvHotelPhone.text = item.phone
      tvHotelPhone.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          initiateCall(item.phone)
        }
      })

      ivIconPhone.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          initiateCall(item.phone)
        }
      })

      // Both containers share a layout, so the same ids are looked up inside each one. The
      // check-in string is parsed again for each use.
      containerFrom.findViewById<TextView>(com.sayama.travel.R.id.tvFlightDate).apply {
        text = dateFormatter.format(dateParser.parse(item.checkIn))
      }
      containerFrom.findViewById<TextView>(com.sayama.travel.R.id.tvFlightTime).apply {
        text = getString(R.string.check_in_label) + "\n" + timeFormatter.format(
          dateParser.parse(item.checkIn)
        )
      }

      containerTo.findViewById<TextView>(com.sayama.travel.R.id.tvFlightDate).apply {
        text = dateFormatter.format(dateParser.parse(item.checkOut))
      }
      containerTo.findViewById<TextView>(com.sayama.travel.R.id.tvFlightTime).apply {
        text = getString(R.string.check_out_label) + "\n" + timeFormatter.format(
          dateParser.parse(item.checkOut)
        )
      }

      // For example, check-in at 14:00 and check-out at 12:00 three days later is 2 days 22 hours,
      // so 2 is shown. A check-out before check-in yields a negative count.
      val daysNumber = calculateDaysNumber(
        dateParser.parse(item.checkIn).time,
        dateParser.parse(item.checkOut).time
      )

      tvCountDaysLabel.text = getDay(daysNumber.toInt())
      tvCountDays.text = daysNumber.toString()

      tvRoomCategory.text = item.roomCategory
      tvRoomType.text = item.roomType
      tvMealBasis.text = item.mealBasis
    }
  }

  /**
   * Picks the Russian word form from the last digit. 1 and 21 give День; 2 to 4 and 22 to 24 give
   * Дня; 0, 5 to 20 and 25 to 30 give Дней, because 11 to 14 are excluded from the first two
   * rules.
   */
  private fun getDay(number: Int) = when {
    (number % 10 == 1) && (number != 11) -> "День"
    (number % 10 in 2..4) && (number !in 12..14) -> "Дня"
    else -> "Дней"
  }

  /**
   * Converts the millisecond gap to days. TimeUnit.convert drops any partial day instead of
   * rounding it.
   */
  private fun calculateDaysNumber(dateStart: Long, dateEnd: Long): Long {
    return TimeUnit.DAYS.convert(dateEnd - dateStart, TimeUnit.MILLISECONDS)
  }

  companion object {

    /**
     * The bundle must carry a HotelViewModel under "HOTEL_PREFERENCE", which renderHotel and
     * onMapReady cast without a check.
     */
    fun newInstance(bundle: Bundle): BaseFragment = HotelDetailFragment().apply {
      arguments = bundle
    }
  }
}
