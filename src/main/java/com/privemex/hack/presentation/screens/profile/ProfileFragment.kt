/*
 * Shows a user's profile screen with avatar, name, voucher and person count, an event list and a
 * notification badge. State comes from a ReduxDispatcher that the fragment subscribes to between
 * onStart and onStop, and render draws each emitted ProfileState. Input flows the other way
 * through two PublishSubjects: row clicks from the adapter's view holders go to
 * eventItemClickIntent, and refresh requests go to dataUpdateIntent. Separately, the fragment
 * stays bound to UpdateManagerService from onCreate to onDestroy and rebroadcasts the service's
 * update states as ACTION intents.
 */
package com.privemex.hack.presentation.screens.profile

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.crashlytics.android.Crashlytics
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.domain.models.EventItem
import com.privemex.hack.domain.models.UserModel
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.privemex.hack.presentation.screens.main.NavigationActivity
import com.privemex.hack.presentation.services.UpdateManagerService
import com.squareup.picasso.Picasso

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ProfileFragment : BaseFragment(), ProfileView {

    private lateinit var progress: View
    private lateinit var tvErrorView: TextView
    private lateinit var profilePicture: ImageView
    private lateinit var profileName: TextView
    private lateinit var tvVoucherInfo: TextView
    private lateinit var tvNumberOfPeople: TextView

    private lateinit var notificationsIcon: View
    private lateinit var tvNumberOfNotifications: TextView

    /**
     * Created anew in each onViewCreated and disposed in onDestroyView, so click subscriptions
     * live only as long as the view; it must be assigned before bindIntents runs.
     */
    private lateinit var subscriptions: CompositeDisposable

    /**
     * Set when the binder connects and cleared on disconnect; it is null before the first
     * connection.
     */
    var updateService: UpdateManagerService? = null

    // Forwards update service state changes as a broadcast
    private val updateServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            updateService = null
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            binder?.let {
                // The cast expects the bound service to return its LocalBinder; any other binder
                // type throws ClassCastException here.
                updateService = (it as UpdateManagerService.LocalBinder).getService()
                updateService?.updateStateSubject
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({
                            val intent = Intent(ACTION)
                            intent.putExtra("state", it.stateType.name)
                            // Only error states get an errorMsg extra: the throwable's message
                            // when there is one, otherwise the fixed fallback text. The two checks
                            // test opposite conditions on the same message, so exactly one of them
                            // runs.
                            if (it.stateType == UpdateManagerService.UpdateManagerStateType.ERROR) {
                                if (it.error?.message != null) {
                                    intent.putExtra("errorMsg", it.error?.message)
                                    Crashlytics.log("error: ${it.error?.message}")
                                }
                                if (it.error?.message == null) {
                                    val error = "Oops, service is unavailable"
                                    intent.putExtra("errorMsg", error)
                                    Crashlytics.log("error: $error")
                                }
                            }
                            activity?.sendBroadcast(intent)
                        }, {
                            // Failures of the state stream are only logged; after onError the
                            // stream ends, so later states are no longer broadcast.
                            Log.i(NavigationActivity::class.java.simpleName, it.localizedMessage)
                        })
            }
        }
    }

    override val eventItemClickIntent: PublishSubject<EventItem> = PublishSubject.create<EventItem>()
    override val dataUpdateIntent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Built during construction, so eventItemClickIntent must already be initialized; declaring it
     * above guarantees that order.
     */
    private val adapter: EventsAdapter = EventsAdapter(viewHolderProvider())

    /**
     * Created on first access, which happens in onStart.
     */
    private val dispatcher: ReduxDispatcher<ProfileState, ProfileView> by lazy {
        provideDispatcher(this, ProfileDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        activity?.let {
            val intent = Intent(it, UpdateManagerService::class.java)
            // BIND_AUTO_CREATE starts the service if it is not running; the connection is released
            // in onDestroy.
            it.bindService(intent, updateServiceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        // unbindService throws if this connection is not registered, so the exception is caught
        // rather than crashing teardown.
        try {
            activity?.unbindService(updateServiceConnection)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscriptions = CompositeDisposable()
        setUpViews(view)
        setUpRecyclerView()
        bindIntents()
        navigationViewDelegate.disableDrawer(false)
        navigationViewDelegate.showToolbar(true)
        navigationViewDelegate.showBackButton(false)
        navigationViewDelegate.setToolbarTitle(getString(R.string.app_name))
    }

    private fun setUpViews(view: View) {
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        profilePicture = view.findViewById(R.id.profilePicture)
        profileName = view.findViewById(R.id.profileName)
        tvVoucherInfo = view.findViewById(R.id.tvVoucherInfo)
        tvNumberOfPeople = view.findViewById(R.id.tvNumberOfPeople)
        notificationsIcon = view.findViewById(R.id.notificationsIcon)
        tvNumberOfNotifications = view.findViewById(R.id.tvNumberOfNotifications)

        // Labels without values until the first render appends the voucher id and person count.
        tvVoucherInfo.text = getString(R.string.voucher).toUpperCase()
        tvNumberOfPeople.text = getString(R.string.no_of_person_s)
        // The badge stays hidden until a notification count arrives in render.
        tvNumberOfNotifications.visibility = View.INVISIBLE
    }

    private fun setUpRecyclerView() {
        // view!! holds because this runs from onViewCreated; calling it before the view exists
        // would throw.
        view!!.findViewById<RecyclerView>(R.id.rvEvents).also {
            it.layoutManager = LinearLayoutManager(context!!)
            // Nested scrolling is off, so the list does not dispatch nested scroll events to its
            // parent.
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
        }
    }

    private fun bindIntents() {
        subscriptions.add(eventItemClickIntent.subscribe {
            showScreenById(it.id)
        })
        notificationsIcon.setOnClickListener {
            navigationController.displayCommonNotificationsScreen()
        }
    }

    private fun showScreenById(id: Int) {
        // Event ids 1 to 5 open the hotels, excursions, transports, flights and extra-services
        // screens; any other id is ignored.
        when(id) {
            1 -> navigationController.displayHotelsFragment()
            2 -> navigationController.displayExcursionsFragment()
            3 -> navigationController.displayTransportsFragment()
            4 -> navigationController.displayFlightsFragment()
            5 -> navigationController.displayExtraServicesFragment()
            else -> { }
        }
    }

    override fun onDestroyView() {
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
        super.onDestroyView()
    }

    private fun viewHolderProvider(): BaseViewHoldersFactory = EventsViewHolderFactory(eventItemClickIntent)

    override fun onStart() {
        super.onStart()
        // render runs only between onStart and onStop, and the view fields are already set because
        // onViewCreated comes before onStart.
        dispatcher.subscribe(this) { state -> render(state) }
    }

    override fun onStop() {
        dispatcher.unSubscribe()
        super.onStop()
    }

    override fun onDataUpdated() {
        super.onDataUpdated()
        // Pushes a refresh request into dataUpdateIntent for whoever observes this view.
        dataUpdateIntent.onNext(Unit)
    }

    override fun displayError(msg: String?) {
        super.displayError(msg)
        // The message is wrapped so it goes through showError; a null msg still shows the error
        // view but keeps its previous text.
        showError(Throwable(msg))
    }

    private fun render(state: ProfileState) {

        showLoading(state.loading)
        showError(state.error)

        // The profile is redrawn only when the state type is PROFILE_RECEIVED and a user is
        // present.
        if (state.stateTypes == StateTypes.PROFILE_RECEIVED && state.user != null) {
            showProfile(state.user)
        }

        // The list is replaced only when nothing is loading and there is no error; otherwise the
        // previous items stay visible.
        if (!state.loading && state.error == null) {
            showNotificationItems(state.notifications)
        }
        // A count of 3 shows the badge with text "3", and 0 or less hides it. States of any other
        // type leave the badge as it was.
        if (state.stateTypes == StateTypes.COUNT_NOTIFICATIONS_RECEIVED) {
            if (state.countNotifications > 0) {
                tvNumberOfNotifications.visibility = View.VISIBLE
                tvNumberOfNotifications.text = state.countNotifications.toString()
            } else {
                tvNumberOfNotifications.visibility = View.INVISIBLE
            }
        }

        // Both labels are rewritten on every render. For example, voucherId 42 gives the
        // upper-cased voucher label followed by " - 42".
        tvVoucherInfo.text = "${getString(R.string.voucher).toUpperCase()} - ${state.voucherId}"
        tvNumberOfPeople.text = "${getString(R.string.no_of_person_s)} - ${state.numberOfPerson}"
    }

    private fun showProfile(user: UserModel) {
        // An empty photo skips loading and leaves the current image. The placeholder and error
        // drawables cover a load in progress and a failed load.
        if (user.photo.isNotEmpty()) {
            Picasso.get().load(user.photo)
                    .placeholder(R.drawable.ic_account_circle_white_48dp)
                    .error(R.drawable.ic_account_circle_white_48dp)
                    .fit().centerCrop().into(profilePicture)
        }
        profileName.text = user.username
    }

    private fun showNotificationItems(notifications: ArrayList<EventsViewModel>) {
        adapter.updateItems(notifications)
    }

    private fun showError(error: Throwable?) {
        if (error != null) {
            tvErrorView.visibility = View.VISIBLE
            // A null localizedMessage shows the error view with whatever text it already had.
            if (error.localizedMessage != null) {
                tvErrorView.text = error.localizedMessage
            }
        } else {
            tvErrorView.visibility = View.GONE
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments, because the fragment takes all its data from
         * the dispatcher.
         */
        fun newInstance(): BaseFragment = ProfileFragment()
    }
}
