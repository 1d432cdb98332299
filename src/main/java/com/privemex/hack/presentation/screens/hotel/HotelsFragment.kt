/*
 * Shows the hotels and resorts list. Its view holders publish clicked hotels into
 * hotelItemClickIntent, and each click opens the hotel detail screen. Between onStart and onStop
 * it listens to the hotels dispatcher and renders each state according to stateTypes. Click
 * handling is bound once in onCreate, while views are looked up again each time onViewCreated
 * runs.
 */
package com.privemex.hack.presentation.screens.hotel

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.hotel.list.HotelViewModel
import com.privemex.hack.presentation.screens.hotel.list.HotelsAdapter
import com.privemex.hack.presentation.screens.hotel.list.HotelsViewHolderFactory
import com.squareup.picasso.Picasso
import io.reactivex.subjects.PublishSubject

class HotelsFragment : BaseFragment(), HotelsView {

    companion object {
        fun newInstance(): BaseFragment = HotelsFragment()
    }

    /**
     * Shared by the view holders from the factory and by bindIntents, so a click on any row
     * reaches the one navigation subscriber.
     */
    override val hotelItemClickIntent: PublishSubject<HotelViewModel> = PublishSubject.create<HotelViewModel>()
    private lateinit var rvHotels: RecyclerView
    private lateinit var progress: View
    private lateinit var tvErrorView: TextView
    private lateinit var tvEventImage: ImageView

    private fun viewHolderProvider(): BaseViewHoldersFactory = HotelsViewHolderFactory(hotelItemClickIntent)
    /**
     * Made once per fragment instance rather than per view, so it outlives view recreation and is
     * attached to each new RecyclerView in setUpRvHotels.
     */
    private val adapter: HotelsAdapter = HotelsAdapter(viewHolderProvider())
    /**
     * Resolved on first access, which happens in onStart.
     */
    private val dispatcher: ReduxDispatcher<HotelState, HotelsView> by lazy { provideDispatcher(HotelsDispatcher::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        bindIntents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hotels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        setUpRvHotels()
    }

    private fun setUpViews(view: View) {
        rvHotels = view.findViewById(R.id.rvHotels)
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)
        navigationViewDelegate.setToolbarTitle(getString(R.string.hotels_resorts))
        navigationViewDelegate.showBackButton(true)
        // The fit call makes Picasso wait until the ImageView has been measured, then scale the
        // drawable to fill it, cropping around the center.
        Picasso.get().load(R.drawable.im_hotels).fit().centerCrop().into(tvEventImage)
    }

    private fun setUpRvHotels() {
        // The double-bang operator throws if there is no context; this runs from onViewCreated,
        // when the fragment has one.
        rvHotels.layoutManager = LinearLayoutManager(context!!)
        rvHotels.isNestedScrollingEnabled = false
        rvHotels.adapter = adapter
    }

    private fun bindIntents() {
        // Called once, from onCreate, so a view made again adds no second navigation handler.
        hotelItemClickIntent.subscribe {
            navigationController.displayHotelDetailFragment(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and unsubscribing in onStop limits rendering to the started period.
        // Each start also makes the dispatcher load and dispatch the hotel list again.
        dispatcher.subscribe(this) { render(it) }
    }

    private fun render(state: HotelState) {

        // Only the part named by stateTypes is updated, so a LOADING state leaves the list and the
        // error text as they were.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> renderHotels(state)
        }
    }

    private fun renderHotels(state: HotelState) {
        adapter.updateItems(state.hotels)
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }

    private fun showError(t: Throwable?) {
        // A null error hides the error view, so an ERROR state without a throwable clears any
        // earlier message.
        if (null == t) {
            tvErrorView.visibility = View.GONE
            return
        } else {
            tvErrorView.visibility = View.VISIBLE
        }
        if (null == t.message) {
            tvErrorView.text = getString(R.string.error)
        } else {
            tvErrorView.text = getString(R.string.error)
        }
    }

    override fun onStop() {
        // Disposing the state subscription here stops render calls while the fragment is stopped.
        dispatcher.unSubscribe()
        super.onStop()
    }
}
