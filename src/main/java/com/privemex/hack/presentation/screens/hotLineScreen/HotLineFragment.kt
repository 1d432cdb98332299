/*
 * Shows the hot-line list and reacts to taps on it. Taps from the view holders arrive through
 * itemClickIntent, which is subscribed once in onCreate. State comes from the dispatcher only
 * between onStart and onStop and is drawn by render. Injection must run before bindIntents.
 * setUpViews must assign rvHotLines before setUpRecyclerView reads it.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.extensions.provideDispatcher
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.presentation.screens.common.BaseFragment

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class HotLineFragment : BaseFragment(), HotLineView {

  /**
   * Shared with the view-holder factory, so clicks emitted there reach bindIntents, where the Long
   * value selects the action.
   */
  override val itemClickIntent: PublishSubject<Long> = PublishSubject.create()

  /**
   * Lazy, so it is built at first use in onStart rather than when the fragment is constructed.
   */
  private val dispatcher by lazy { provideDispatcher(this, HotLineDispatcher::class.java) }

  /**
   * Built at construction; itemClickIntent is declared above, so it is already initialized when
   * the factory receives it.
   */
  private val adapter = HotLinesAdapter(createViewHolderFactory())

  @Inject lateinit var preferencesRepository: PreferencesRepository

  private lateinit var rvHotLines: RecyclerView

  private fun createViewHolderFactory(): BaseViewHoldersFactory {
    return HotLinesViewHolderFactory(itemClickIntent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before bindIntents and any click, since showHotLineViberChat reads the injected
    // preferencesRepository.
    component.inject(this)
    bindIntents()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_hot_line, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpViews(view)
    setUpRecyclerView()
  }

  private fun setUpViews(view: View) = with(view) {
    navigationViewDelegate.showBackButton(true)
    navigationViewDelegate.setToolbarTitle(getString(R.string.app_name))
    rvHotLines = findViewById(R.id.rvHotLines)
  }

  private fun bindIntents() {

    // Only 1 and 2 trigger anything and other values are ignored; this subscription lasts from
    // onCreate, not just while the fragment is started.
    itemClickIntent.subscribe {
      when (it) {
        1L -> showHotLineViberChat()

        2L -> navigationController.displayGuidesScreen()
      }
    }
  }

  private fun showHotLineViberChat() {
    // Takes the first cached phone whose nameId is VIBER and returns quietly if there is none; for
    // example +123 becomes %2B123 in the URI. Any failure, such as no app handling the viber
    // scheme, is only printed.
    try {
      // "+" has to be percent-encoded inside the viber URI
      val contactNumber = (preferencesRepository.getCachedPhones().phones.asSequence()
          .firstOrNull { it.nameId == "VIBER" } ?: return).phone.replace(
          "+",
          "%2B"
      )
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("viber://contact?number=$contactNumber"))

      startActivity(intent)
    } catch (e: Throwable) {

      e.printStackTrace()
    }
  }

  private fun setUpRecyclerView() = with(rvHotLines) {
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(this@HotLineFragment.context)
    adapter = this@HotLineFragment.adapter
  }

  override fun onStart() {
    super.onStart()
    // Paired with unSubscribe in onStop, so state is rendered only while the fragment is started.
    dispatcher.subscribe(this) { render(it) }
  }

  private fun render(state: HotLineState) {
    // Only MODIFY changes the list; LOADING, ERROR and IDLE leave the screen as it is.
    when (state.stateTypes) {

      StateTypes.MODIFY -> showHotLines(state.hotLines)

      else -> Unit
    }
  }

  private fun showHotLines(hotLines: ArrayList<HotLineViewModel>) {
    adapter.updateItems(hotLines)
  }

  override fun onStop() {
    dispatcher.unSubscribe()
    super.onStop()
  }

  companion object {

    fun newInstance(): BaseFragment {
      return HotLineFragment()
    }
  }
}
