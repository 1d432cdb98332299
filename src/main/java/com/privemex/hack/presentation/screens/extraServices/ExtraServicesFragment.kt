/*
 * Shows the list of extra services, driven by a Redux-style dispatcher. The fragment inflates its
 * layout, binds its views and connects the RecyclerView to an adapter built with
 * ExtraServicesViewHolderFactory. Between onStart and onStop it subscribes to the dispatcher, and
 * render sends each state to the loading, error or list view according to its stateTypes. The
 * views are lateinit fields set in onViewCreated, and states arrive only after onStart, so render
 * never reaches them before they exist.
 */
package com.privemex.hack.presentation.screens.extraServices

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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

class ExtraServicesFragment: BaseFragment(), ExtraServicesView {

    companion object {
        fun newInstance() : BaseFragment {
            return ExtraServicesFragment()
        }
    }

    private lateinit var progress: View
    private lateinit var rvExtraServices: RecyclerView
    private lateinit var tvErrorView: TextView
    private lateinit var tvEventImage: ImageView
    /**
     * Belongs to the fragment rather than to its view, so setUpRecyclerView reattaches the same
     * adapter, with its current items, each time the view is rebuilt.
     */
    private val adapter = ExtraServicesAdapter(viewHolderProvider())


    /**
     * Lazy, so provideDispatcher first runs in onStart, after onCreate has called
     * component.inject.
     */
    private val dispatcher: ReduxDispatcher<ExtraServicesState, ExtraServicesView> by lazy {
        provideDispatcher(this, ExtraServicesDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_extra_services, container, false)
    }

    private fun viewHolderProvider(): BaseViewHoldersFactory = ExtraServicesViewHolderFactory()

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        setUpRecyclerView()
    }

    private fun setUpViews(view : View) {
        rvExtraServices = view.findViewById(R.id.rvExtraServices)
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)

        navigationViewDelegate.setToolbarTitle(getString(R.string.extra_services))
        navigationViewDelegate.showBackButton(true)
        // fit() waits until the ImageView has been measured. centerCrop() then scales the image to
        // fill those bounds and crops the overflow.
        Picasso.get().load(R.drawable.im_add_services).fit().centerCrop().into(tvEventImage)
    }

    private fun setUpRecyclerView() {
        rvExtraServices.layoutManager = LinearLayoutManager(context!!)
        // Stops the list from sending nested scroll events to a parent.
        rvExtraServices.isNestedScrollingEnabled = false
        rvExtraServices.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Paired with unSubscribe in onStop, so states reach render only while the fragment is
        // started.
        dispatcher.subscribe(this) { render(it) }
    }

    private fun render(state: ExtraServicesState) {
        // Only the part named by stateTypes is redrawn. For example, a LOADING state with
        // loading=false hides the spinner but leaves the list and error views unchanged. IDLE, the
        // default state, matches no branch, so nothing is redrawn.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> renderExtraServices(state)
        }
    }

    private fun renderExtraServices(state: ExtraServicesState) {
        // Replaces the adapter's items with the state's list and leaves the spinner and error
        // views untouched.
        adapter.updateItems(state.viewModels)
    }

    private fun showLoading(show : Boolean) {
        if (show) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }

    private fun showError(throwable : Throwable?) {
        // A null error hides the message view. Any non-null error shows it with the generic error
        // string.
        if (throwable == null) {
            tvErrorView.visibility = View.GONE
        } else {
            tvErrorView.visibility = View.VISIBLE
            if (throwable.message == null) {
                tvErrorView.text = getString(R.string.error)
            } else {
                tvErrorView.text = getString(R.string.error)
            }
        }
    }

    override fun onStop() {
        // Unsubscribes before super.onStop, so no state is rendered once the fragment is stopping.
        dispatcher.unSubscribe()
        super.onStop()
    }

}
