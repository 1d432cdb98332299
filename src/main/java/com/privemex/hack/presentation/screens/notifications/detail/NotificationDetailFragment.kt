/*
 * Shows one notification's title, description and formatted time, taken from the fragment
 * arguments rather than from dispatcher state. newInstance serializes the item into a Bundle, and
 * onViewCreated binds the views. onStart subscribes to the dispatcher, and each time its callback
 * runs the item is read back, written to the text views and emitted on notificationItemReceived.
 * onStop unsubscribes. The lateinit views must be bound before onStart, because rendering reads
 * them.
 */
package com.privemex.hack.presentation.screens.notifications.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.privemex.hack.R
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.domain.models.NotificationItem
import com.privemex.hack.presentation.screens.common.BaseFragment
import com.squareup.picasso.Picasso

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationDetailFragment : BaseFragment(), NotificationDetailView {
    companion object {
        private const val NOTIFICATION_PREFERENCE = "notification_item"
        /**
         * The item is stored under NOTIFICATION_PREFERENCE; renderNotificationData reads the same
         * key and casts back, so both must agree.
         */
        fun newInstance(notification: NotificationItem): BaseFragment {
            val fragment = NotificationDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(NOTIFICATION_PREFERENCE, notification)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var progress: View


    private lateinit var tvEventImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDetail: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvErrorView: TextView
    /**
     * Two-digit day, three-letter month, two-digit year and 24-hour time; Locale.ENGLISH keeps
     * month names independent of device language.
     */
    private val dateFormatter = SimpleDateFormat("dd.MMM.yy HH:mm:ss", Locale.ENGLISH)
    /**
     * A PublishSubject only delivers items emitted after a subscriber joins.
     */
    override val notificationItemReceived: PublishSubject<NotificationItem> = PublishSubject.create<NotificationItem>()
    /**
     * Resolved lazily on first use in onStart.
     */
    private val dispatcher: ReduxDispatcher<NotificationDetailState, NotificationDetailView> by lazy {
        provideDispatcher(NotificationDetailDispatcher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews(view)
    }

    private fun setUpViews(view: View) {
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        tvErrorView = view.findViewById(R.id.errorMsg)
        tvEventImage = view.findViewById(com.sayama.travel.R.id.tvEventImage)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDetail = view.findViewById(R.id.tvDetail)
        tvDate = view.findViewById(com.sayama.travel.R.id.tvDate)
        navigationViewDelegate.setToolbarTitle(getString(R.string.notification_detail))
        navigationViewDelegate.showBackButton(true)
        // Nothing in this fragment makes the error view visible again.
        tvErrorView.visibility = View.GONE
        // Loads a fixed drawable, not an image from the item; fit() waits for the view's measured
        // size and centerCrop fills it.
        Picasso.get().load(R.drawable.event_example).fit().centerCrop().into(tvEventImage)
    }

    override fun onStart() {
        super.onStart()
        dispatcher.subscribe(this) { _ -> renderNotificationData() }
    }

    private fun renderNotificationData() {
        // With null arguments nothing is rendered or emitted.
        arguments?.let {
            val notificationItem = it.getSerializable(NOTIFICATION_PREFERENCE) as NotificationItem
            tvTitle.text = notificationItem.title
            tvDetail.text = notificationItem.description
            // Date(long) treats time as epoch milliseconds.
            tvDate.text = dateFormatter.format(Date(notificationItem.time))
            notificationItemReceived.onNext(notificationItem)
        }
    }

    override fun onStop() {
        // Pairs with the subscribe in onStart so no callbacks arrive after stop.
        dispatcher.unSubscribe()
        super.onStop()
    }
}
