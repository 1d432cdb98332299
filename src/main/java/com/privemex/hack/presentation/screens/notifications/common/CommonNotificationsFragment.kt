/*
 * Displays the per-type notification summary rows in a RecyclerView. Rendering is tied to the
 * visible lifecycle: onStart subscribes to the dispatcher and draws each state, and onStop
 * unsubscribes. Taps on rows flow from the view holders through itemClickIntent to navigation with
 * the tapped item's id.
 */
package com.privemex.hack.presentation.screens.notifications.common

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.presentation.screens.common.BaseFragment
import io.reactivex.subjects.PublishSubject

class CommonNotificationsFragment : BaseFragment(), CommonNotificationsView {

    companion object {
        fun newInstance(): BaseFragment {
            return CommonNotificationsFragment()
        }
    }

    /**
     * The view holder factory pushes taps into this subject, and onCreate's subscriber consumes
     * them; PublishSubject drops taps emitted before that subscription exists.
     */
    override val itemClickIntent: PublishSubject<CommonNotificationsViewModel> = PublishSubject.create()

    /**
     * Built during construction, so itemClickIntent must be declared above this line or the
     * factory would receive null.
     */
    private val adapter = CommonNotificationsAdapter(viewHoldersProvider())
    private lateinit var recyclerView: RecyclerView

    /**
     * Created on first access in onStart, after onCreate has run the injection.
     */
    protected val dispatcher: ReduxDispatcher<CommonNotificationsState, CommonNotificationsView> by lazy {
        provideDispatcher(this, CommonNotificationsDispatcher::class.java)
    }

    private fun viewHoldersProvider(): BaseViewHoldersFactory {
        return CommonNotificationsViewHolderFactory(itemClickIntent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        itemClickIntent
                .subscribe { navigationController.displayNotificationsFragment(it.item.id) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_common_notification, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationViewDelegate.showBackButton(true)
        navigationViewDelegate.setToolbarTitle(getString(R.string.notifications))

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }


    override fun onStart() {
        super.onStart()
        // Each state is passed to render on the main thread because the dispatcher observes the
        // store there.
        dispatcher.subscribe(this) { render(it) }
    }


    private fun render(state: CommonNotificationsState) {
        // IDLE, the default state, falls through to else and leaves the list untouched.
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> showItems(state.items)
            else -> {
            }
        }
    }


    private fun showItems(item: ArrayList<CommonNotificationsViewModel>) {
        // The dispatcher emits an empty list and then the grouped rows, so each fetch reaches here
        // twice in that order.
        adapter.updateItems(item)
    }

    private fun showError(error: Throwable?) {
        if (error == null || error.message == null) return
    }

    override fun onStop() {
        // Unsubscribing here stops renders while the fragment is not started; the next onStart
        // subscribes again and refetches.
        dispatcher.unSubscribe()
        super.onStop()
    }

    private fun showLoading(loading: Boolean) {}

}
