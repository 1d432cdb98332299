/*
 * Shows the excursion list screen: views are found and wired in onViewCreated, and between onStart
 * and onStop a redux dispatcher pushes ExcursionsState into render, which updates the loader, the
 * error text or the list according to stateTypes. Clicks come from view holders, which receive
 * itemClickIntent through the factory. They reach the navigation controller through a subscription
 * that subscriptions holds until onDestroyView.
 */
package com.privemex.hack.presentation.screens.excursions.list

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

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class ExcursionsFragment : BaseFragment(), ExcursionsView {
    override val itemClickIntent: PublishSubject<ExcursionsViewModel> = PublishSubject.create()

    private lateinit var loader: View
    private lateinit var errorMessage: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvEventImage: ImageView

    private var subscriptions = CompositeDisposable()

    /**
     * Built during field initialisation, so it must stay below itemClickIntent: viewHolderProvider
     * reads that subject, which would still be null if it were declared later. The same adapter is
     * reused when the view is recreated.
     */
    private val adapter: ExcursionsAdapter = ExcursionsAdapter(viewHolderProvider())

    /**
     * Lazy, so the dispatcher is first looked up in onStart rather than when the fragment is
     * constructed.
     */
    protected val dispatcher: ReduxDispatcher<ExcursionsState, ExcursionsView> by lazy { provideDispatcher(ExcursionsDispatcher::class.java) }

    companion object {
        fun newInstance(): BaseFragment = ExcursionsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflater.inflate(R.layout.fragment_excursions, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setUpViews assigns recyclerView, which setUpRecyclerView then reads; the
        // lateinit would throw otherwise.
        setUpViews(view)
        bindIntents()
        setUpRecyclerView()
    }

    private fun setUpViews(view: View) {
        loader = view.findViewById(com.sayama.travel.R.id.loader)
        errorMessage = view.findViewById(R.id.errorMsg)
        recyclerView = view.findViewById(R.id.rvExcursions)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)

        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.setToolbarTitle(getString(R.string.excursions))

        Picasso
            .get()
            .load(R.drawable.im_excursions)
            .fit()
            .centerCrop()
            .into(tvEventImage)
    }

    private fun bindIntents() {
        // A fresh composite is needed each time the view is rebuilt, because onDestroyView
        // disposed the old one and RxJava disposes anything added to a disposed composite at once.
        subscriptions = CompositeDisposable()
        subscriptions.add(itemClickIntent.subscribe { navigationController.displayExcursionDetailFragment(it) })
    }

    private fun setUpRecyclerView() {
        recyclerView.apply {
            // The !! throws if the fragment has no context; it has one here, since this runs from
            // onViewCreated.
            layoutManager = LinearLayoutManager(this@ExcursionsFragment.context!!)
            isNestedScrollingEnabled = false
            adapter = this@ExcursionsFragment.adapter
        }
    }

    private fun viewHolderProvider(): BaseViewHoldersFactory =
        ExcursionsViewHolderFactory(itemClickIntent)

    override fun onStart() {
        super.onStart()
        // Paired with unSubscribe in onStop, so render only touches views while the fragment is
        // started.
        dispatcher.subscribe(this) { render(it) }
    }

    private fun render(state: ExcursionsState) {
        // Each branch updates only its own view, so an ERROR state leaves the loader as the last
        // LOADING state set it; IDLE matches no branch and draws nothing.
        when(state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> renderItems(state.viewModels)
        }
    }

    private fun renderItems(viewModels: ArrayList<ExcursionsViewModel>) {
        adapter.updateItems(viewModels)
    }

    private fun showLoading(show: Boolean) {
        if (show) loader.visibility = View.VISIBLE else loader.visibility = View.GONE
    }

    private fun showError(throwable: Throwable?) {
        if (throwable == null) {
            errorMessage.visibility = View.GONE
        } else {
            errorMessage.visibility = View.VISIBLE
            errorMessage.text = when (throwable.message) {
                null -> getString(R.string.error)
                else -> getString(R.string.error)
            }
        }
    }

    override fun onStop() {
        dispatcher.unSubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposes the click subscription once; an already disposed composite matches no branch.
        when(subscriptions.isDisposed) {
            false -> subscriptions.dispose()
        }
        super.onDestroyView()
    }

}
