/*
 * Shows a list of notifications for one notification type, which is passed as an integer under the
 * "type" key in the fragment arguments and kept across state saving. In onStart the fragment
 * subscribes to the Redux dispatcher, then pushes the type into typeReceiveIntent and sets a title
 * for that type. Each state the dispatcher emits goes to render, which toggles the loader and
 * error text and refreshes the adapter. Row clicks come back through notificationClickIntent and
 * open the detail screen. The subscription ends in onStop, so states are rendered only between
 * onStart and onStop.
 */
package com.privemex.hack.presentation.screens.notifications.list

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.dao.NotificationTypes
import com.privemex.hack.domain.models.NotificationItem
import com.privemex.hack.presentation.screens.common.BaseFragment

import io.reactivex.subjects.PublishSubject

class NotificationsFragment : BaseFragment(), NotificationsView {

  companion object {
    /**
     * The type stored here under "type" is read back by onSaveInstanceState and onStart.
     */
    fun newInstance(type: Int): BaseFragment {
      val notificationsFragment = NotificationsFragment()
      val args = Bundle()
      args.putInt("type", type)
      notificationsFragment.arguments = args
      return notificationsFragment
    }
  }

  private lateinit var progress: View
  private lateinit var tvErrorView: TextView

  /**
   * The same subject is handed to the view holder factory, so clicks on rows arrive here and reach
   * the handler set up in bindIntents.
   */
  override val notificationClickIntent: PublishSubject<NotificationItem> = PublishSubject.create()
  /**
   * Emitted once per onStart. Being a PublishSubject, it delivers only to observers already
   * subscribed at that moment.
   */
  override val typeReceiveIntent: PublishSubject<Int> = PublishSubject.create()

  /**
   * The adapter is built with the fragment object rather than in onViewCreated, so the same
   * adapter is attached again when the view is recreated.
   */
  private val adapter = NotificationsAdapter(providerFactory())

  /**
   * Being lazy, the dispatcher is first obtained in onStart, well after the injection in onCreate.
   */
  private val dispatcher: ReduxDispatcher<NotificationsState, NotificationsView> by lazy {
    provideDispatcher(this, NotificationsDispatcher::class.java)
  }

  private fun providerFactory(): BaseViewHoldersFactory = NotificationsViewHolderFactory(notificationClickIntent)

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // If arguments is null nothing is saved, and a later getInt on the restored bundle yields 0.
    arguments?.let { outState.putInt("type", it.getInt("type")) }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // A missing key makes getInt return 0, so the type would become 0.
    if (savedInstanceState != null) arguments?.putInt("type", savedInstanceState.getInt("type"))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.inject(this)
    bindIntents()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_notifications, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpViews(view)
    setUpRecyclerView()
  }

  private fun setUpViews(view: View) {
    progress = view.findViewById(com.sayama.travel.R.id.loader)
    tvErrorView = view.findViewById(R.id.errorMsg)

    navigationViewDelegate.showBackButton(true)
    navigationViewDelegate.setToolbarTitle(getString(R.string.notifications))
  }

  private fun bindIntents() {
    // Called once, from onCreate, so a view made again adds no second click handler.
    notificationClickIntent
      .subscribe {
        navigationController.displayNotificationDetailFragment(it)
      }
  }

  /**
   * The non-null view is guaranteed because this runs from onViewCreated, after onCreateView has
   * returned the inflated layout.
   */
  private fun setUpRecyclerView() {
    view!!.findViewById<RecyclerView>(R.id.rvNotifications).layoutManager =
      LinearLayoutManager(context ?: throw NullPointerException())
    view!!.findViewById<RecyclerView>(R.id.rvNotifications).adapter = adapter
  }

  override fun onStart() {
    super.onStart()
    // Subscribing before emitting the type lets any state the dispatcher pushes in response reach
    // render.
    dispatcher.subscribe(this) { state -> render(state) }
    if(arguments != null) {
      typeReceiveIntent.onNext(arguments!!.getInt("type"))
      // This replaces the generic title set in setUpViews.
      navigationViewDelegate.setToolbarTitle(getTitleByType(arguments!!.getInt("type")))
    }
  }

  private fun getTitleByType(type: Int): String {
    // A type matching none of the NotificationTypes constants falls back to the bare notifications
    // title.
    return when(type) {
      NotificationTypes.hotels -> getString(R.string.notifications) + " - Отели\\Курорты"
      NotificationTypes.excursions -> getString(R.string.notifications) + " - Экскурсии"
      NotificationTypes.transportations -> getString(R.string.notifications) + " - Перевозки"
      NotificationTypes.flights -> getString(R.string.notifications) + " - Рейсы"
      NotificationTypes.extra -> getString(R.string.notifications) + " - Дополнительные сервисы"
      else -> getString(R.string.notifications)
    }
  }

  /**
   * The list is touched only when not loading and error-free. For example, loading=true shows the
   * loader and leaves the adapter's previous items in place.
   */
  private fun render(state: NotificationsState) = with(state) {
    showLoading(loading)
    showError(error)
    if (!loading && error == null) showNotifications(notifications)
  }

  private fun showNotifications(notifications: ArrayList<NotificationsViewModel>) {
    adapter.updateItems(notifications)
  }

  private fun showError(error: Throwable?) {
    if (error != null) {
      tvErrorView.visibility = View.VISIBLE
      // With a null message, the text from an earlier error stays visible.
      if (error.localizedMessage != null) tvErrorView.text = error.localizedMessage
    } else {
      tvErrorView.visibility = View.GONE
    }
  }

  private fun showLoading(showLoading: Boolean) {
    if (showLoading) {
      progress.visibility = View.VISIBLE
    } else {
      progress.visibility = View.GONE
    }
  }

  override fun onStop() {
    // Unsubscribing before super.onStop pairs with the subscribe in onStart, so no state reaches
    // the views after the fragment stops.
    dispatcher.unSubscribe()
    super.onStop()
  }
}
