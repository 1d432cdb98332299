/*
 * Shows the details of one transport, taken from a TransportsViewModel stored in the fragment's
 * arguments. Android calls onCreate, which injects dependencies, then onCreateView, which inflates
 * the layout, then onViewCreated, which binds the views and toolbar in setUpViews and only then
 * fills them in renderTransport. The header picture is always the same drawable, loaded with
 * Picasso. The two timestamps are parsed and reformatted into one date line.
 */
package com.privemex.hack.presentation.screens.transportation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.privemex.hack.R
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.transportation.list.TransportsViewModel
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale

class TransportDetailFragment : BaseFragment() {
    /**
     * Parsing uses the device locale, but formatting always uses English, so the dd.MMM.yy pattern
     * gives the day, a three-letter English month and a two-digit year joined by dots.
     */
    private val dateParser: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("dd.MMM.yy", Locale.ENGLISH)

    /**
     * Bound in setUpViews; reading any of these before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorView: TextView
    private lateinit var progress: View
    private lateinit var tvEventImage: ImageView
    private lateinit var tvServiceName: TextView
    private lateinit var tvServiceAlias: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvPartner: TextView
    private lateinit var tvServDetail: TextView
    private lateinit var tvTransferType: TextView
    private lateinit var tvAirport: TextView
    private lateinit var tvHotel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transport_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews must come first because renderTransport writes to the lateinit views it
        // assigns.
        setUpViews(view)
        renderTransport()
    }

    private fun setUpViews(view: View) {
        errorView = view.findViewById(R.id.errorMsg)
        progress = view.findViewById(R.id.loader)
        tvEventImage = view.findViewById(R.id.tvEventImage)
        tvServiceName = view.findViewById(R.id.tvServiceName)
        tvDate = view.findViewById(R.id.tvDate)
        tvPartner = view.findViewById(R.id.tvPartner)
        tvServDetail = view.findViewById(R.id.tvServDetail)
        tvTransferType = view.findViewById(R.id.tvTransferType)
        tvAirport = view.findViewById(R.id.tvAirport)
        tvHotel = view.findViewById(R.id.tvHotel)
        tvServiceAlias = view.findViewById(R.id.tvServiceAlias)

        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.setToolbarTitle(getString(R.string.transportation_detail))

        // fit() waits until the ImageView has a size and scales the image to it, and centerCrop
        // fills that box, cropping what overflows.
        Picasso.get().
            load(R.drawable.im_transportation).
            fit().centerCrop().
            into(tvEventImage)

    }

    private fun renderTransport() {
        // Without arguments nothing is rendered; if the key is missing or holds another type, the
        // cast throws.
        arguments?.let {
            val model = it.getSerializable(TRANSPORTS_PREFERENCE) as TransportsViewModel
            model.item.let {
                tvServiceName.text = it.serviceName
                tvServiceAlias.text = it.serviceAlias
                // Shown as "begin / end", begin falling back to beginDateIfEmpty as in the list;
                // parse throws if either date does not match the dateParser pattern.
                tvDate.text = dateFormatter.format(dateParser.parse(it.beginDate ?: it.beginDateIfEmpty)) + " / " + dateFormatter.format(dateParser.parse(it.endDate))
                tvAirport.text = it.airport
                tvHotel.text = it.town
                tvPartner.text = it.partner
                // A null transferType shows as a dash; the other fields are assigned as they are.
                tvTransferType.text = it.transferType ?: "-"
                tvServDetail.text = it.serviceDetailName
            }
        }



    }


    companion object {
        /**
         * Key under which callers of newInstance must put the TransportsViewModel.
         */
        private const val TRANSPORTS_PREFERENCE = "TRANSPORTS_PREFERENCE"


        /**
         * The bundle must contain a TransportsViewModel under TRANSPORTS_PREFERENCE for
         * renderTransport to succeed.
         */
        fun newInstance(bundle: Bundle): BaseFragment {
            // Arguments set here are kept by the framework and are there again when the fragment
            // is recreated.
            return TransportDetailFragment().apply {
                arguments = bundle
            }
        }
    }
}
