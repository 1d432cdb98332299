/*
 * Shows the flights list screen by rendering states from the flights dispatcher into a
 * RecyclerView, a loader and an error text. The views are bound in onViewCreated, the dispatcher
 * is subscribed in onStart with render as callback, and it is released in onStop. Row clicks
 * travel from the view-holder factory into flightClickIntent, which is subscribed once in onCreate
 * and only logs them.
 */
package com.privemex.hack.presentation.screens.flight

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.squareup.picasso.Picasso

import io.reactivex.subjects.PublishSubject

open class FlightsFragment : BaseFragment(), FlightsView {

    /**
     * This must be declared before adapter: property initializers run in order, and adapter's
     * initializer passes this subject to the view-holder factory.
     */
    override val flightClickIntent: PublishSubject<FlightsViewModel> = PublishSubject.create()
    private val adapter = FlightsAdapter(viewHolderProvider())
    /**
     * Created lazily on first access, which happens in onStart, through provideDispatcher with the
     * dispatcher class.
     */
    protected val dispatcher: ReduxDispatcher<FlightsState, FlightsView> by lazy { provideDispatcher(FlightsDispatcher::class.java) }

    /**
     * These are assigned in setUpViews, so render must not run before onViewCreated, or these
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var rvFlights: RecyclerView
    private lateinit var progress: View
    private lateinit var tvErrorView: TextView
    private lateinit var tvEventImage: ImageView


    companion object {
        fun newInstance(): BaseFragment = FlightsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        bindIntents()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_flights, container, false)

    /**
     * Views must be bound before the adapter is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        setUpRvFlights()
    }
    private fun setUpViews(view: View) {
        rvFlights = view.findViewById(R.id.rvFlights)
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)

        navigationViewDelegate.showToolbar(true)
        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.disableDrawer(false)
        navigationViewDelegate.setToolbarTitle(getString(R.string.flights))



        // The header image is loaded from a drawable resource; fit waits until the ImageView is
        // measured, then scales it to fill and centre-crops it.
        Picasso
                .get()
                .load(R.drawable.im_flights)
                .fit()
                .centerCrop()
                .into(tvEventImage)

    }

    private fun setUpRvFlights() {
        // This runs from onViewCreated, while the fragment is attached, so context is non-null
        // here.
        rvFlights.layoutManager = LinearLayoutManager(context!!)
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent.
        rvFlights.isNestedScrollingEnabled = false
        rvFlights.adapter = adapter
    }

    private fun bindIntents() {
        // Called once, from onCreate; the subscription lasts as long as the subject.
        flightClickIntent.subscribe {
            Log.i("Event", "Flight ${it.item.flightName} clicked")
        }
    }

    /**
     * Called from adapter's initializer during construction, before onCreate.
     */
    private fun viewHolderProvider(): BaseViewHoldersFactory = FlightsViewHolderFactory(flightClickIntent)

    override fun onStart() {
        super.onStart()
        // Store states reach render on the main thread, and the dispatcher also sends Fetched
        // here, so the list is refilled on every start.
        dispatcher.subscribe(this, ::render)
    }

    private fun render(state: FlightsState) {
        // Only the part named by stateTypes is redrawn; e.g. a LOADING state changes the loader
        // and leaves the list and error text as they were.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> {
                renderItems(state)
            }
        }
    }

    private fun renderItems(state: FlightsState) {
        // The adapter diffs this list against its current rows.
        adapter.updateItems(state.flights)
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }

    private fun showError(throwable: Throwable?) {
        // A null error hides the text, so an Error(null) action clears any error shown.
        if (throwable == null) {
            tvErrorView.visibility = View.GONE
            return
        }
        tvErrorView.visibility = View.VISIBLE
        if (throwable.message == null) {
            tvErrorView.text = getString(R.string.error)
        } else {
            tvErrorView.text = getString(R.string.error)
        }
    }

    override fun onStop() {
        // Paired with the subscribe in onStart; the next start opens a new subscription.
        dispatcher.unSubscribe()
        super.onStop()
    }
}
