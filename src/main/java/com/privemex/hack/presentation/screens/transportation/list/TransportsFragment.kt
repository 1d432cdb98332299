/*
 * Shows the transport list screen and keeps it in step with a Redux-style dispatcher. The
 * dispatcher is subscribed in onStart and unsubscribed in onStop. Each state it emits is routed by
 * its state type to the loader, the error text or the adapter. Row clicks travel from the view
 * holders through itemClickIntent to the navigation controller. That click subscription lasts from
 * onViewCreated to onDestroyView, so the views are already bound before render first runs.
 */
package com.privemex.hack.presentation.screens.transportation.list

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
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

open class TransportsFragment : BaseFragment(), TransportsView {
    companion object {
        fun newInstance() : BaseFragment {
            return  TransportsFragment()
        }
    }

    /**
     * The view holder factory receives this subject, so rows emit into it. A PublishSubject
     * delivers only to current subscribers, so clicks made while nothing is subscribed are
     * dropped.
     */
    override val itemClickIntent: PublishSubject<TransportsViewModel> = PublishSubject.create()

    private var subscriptions = CompositeDisposable()
    private lateinit var loader: View
    private lateinit var errorMessage: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEventImage: ImageView
    /**
     * Created once per fragment instance, so it survives view recreation and is attached again to
     * each new RecyclerView.
     */
    private val adapter = TransportsAdapter(viewHolderProvider())

    /**
     * Lazy, so it is resolved on first access, which is the subscribe call in onStart.
     */
    protected val dispatcher: ReduxDispatcher<TransportsState, TransportsView> by lazy {
        provideDispatcher(this, TransportsDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
        setUpRecyclerView()
        // A new composite is required because onDestroyView disposed the previous one, and a
        // disposed CompositeDisposable disposes anything added to it at once.
        subscriptions = CompositeDisposable()
        subscriptions.add(itemClickIntent.subscribe { navigationController.displayTransportsDetailFragment(it) })
    }

    private fun setUpViews(view: View) {
        loader = view.findViewById(com.sayama.travel.R.id.loader)
        errorMessage = view.findViewById(R.id.errorMsg)
        recyclerView = view.findViewById(R.id.rvTransports)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)

        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.setToolbarTitle(getString(R.string.transportation))

        Picasso.get()
            .load(R.drawable.im_transportation)
            .fit()
            .centerCrop()
            .into(tvEventImage)

    }

    private fun setUpRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(SimpleDividerItemDecoration(context!!))
        recyclerView.adapter = adapter
    }

    private fun viewHolderProvider(): BaseViewHoldersFactory {
        return TransportsViewHolderFactory(itemClickIntent)
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so the lateinit views used by render are already set.
        dispatcher.subscribe(this, {state -> render(state)})
    }

    private fun render(state : TransportsState){
        // Only the field that matches the state type is applied. For example, a MODIFY state
        // redraws the items but leaves the loader visibility as it was. IDLE falls through to else
        // and changes nothing.
        when(state.stateTypes) {
            StateTypes.LOADING -> {
                showLoading(state.loading)
            }
            StateTypes.ERROR -> {
                showError(state.error)
            }
            StateTypes.MODIFY -> {
                renderItems(state.viewModels)
            }
            else -> {}
        }
    }

    private fun renderItems(viewModels : ArrayList<TransportsViewModel>) {
        adapter.updateItems(viewModels)
    }

    private fun showLoading(show : Boolean){
        if(show) loader.visibility = View.VISIBLE
        else loader.visibility = View.GONE
    }

    private fun showError(throwable : Throwable?){
        // A null error hides the message, which clears an earlier error shown by an ERROR state.
        if(throwable == null) {
            errorMessage.visibility = View.GONE
            
            return
        }
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = if(throwable.message != null) getString(R.string.error) else getString(R.string.error)
    }

    override fun onStop() {
        // Unsubscribing before super.onStop stops render calls while the fragment is stopped.
        dispatcher.unSubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        // Ends the click-to-navigation subscription together with the view it belongs to.
        if(!subscriptions.isDisposed)
            subscriptions.dispose()
        super.onDestroyView()
    }
}
