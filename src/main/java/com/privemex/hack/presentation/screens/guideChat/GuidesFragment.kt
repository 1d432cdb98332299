/*
 * Screen that lists guides and opens a Viber chat with the guide tapped. It subscribes to
 * GuidesDispatcher in onStart and drops the subscription in onStop, so each return to the
 * foreground fetches again. Every state it receives is drawn by render according to its
 * stateTypes. Taps reach guideClickIntent through the view holder factory built with it. The
 * subscription made in onCreate turns each tap into a Viber intent.
 */
package com.privemex.hack.presentation.screens.guideChat

import android.content.Intent
import android.net.Uri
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
import com.privemex.hack.data.entities.Guide
import com.privemex.hack.presentation.screens.common.BaseFragment

import io.reactivex.subjects.PublishSubject

class GuidesFragment : BaseFragment(), GuidesView {
    private lateinit var rvGuides: RecyclerView

    private lateinit var progress: View
    private lateinit var errorMsg: TextView
    override val guideClickIntent = PublishSubject.create<Guide>()
    /**
     * Built at field init, before any view exists, with a factory that holds guideClickIntent, so
     * the subject must be declared above this line.
     */
    private val adapter = GuidesAdapter(viewHolderProvider())
    /**
     * Lazy, so the dispatcher is first fetched in onStart, once the fragment is attached.
     */
    private val dispatcher: ReduxDispatcher<GuidesState, GuidesView> by lazy { provideDispatcher(this, GuidesDispatcher::class.java) }
    private fun viewHolderProvider(): BaseViewHoldersFactory = GuidesViewHolderFactory(guideClickIntent)

    companion object {
        fun newInstance(): BaseFragment {
            return GuidesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // Subscribed once, here, so a view made again adds no second click handler.
        guideClickIntent.subscribe {
            showGuideViberChat(it.guideNumber)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_guides, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvGuides = view.findViewById(R.id.rvGuides)
        progress = view.findViewById(com.sayama.travel.R.id.loader)
        errorMsg = view.findViewById(R.id.errorMsg)
        rvGuides.layoutManager = LinearLayoutManager(context)
        rvGuides.adapter = adapter

        navigationViewDelegate.setToolbarTitle(getString(R.string.chat_with_guide))
    }

    override fun onStart() {
        super.onStart()
        dispatcher.subscribe(this) { render(it) }
    }

    /**
     * Each state changes only one part of the screen: a LOADING state leaves the list and the
     * error text as they were.
     */
    private fun render(state: GuidesState) {
        when (state.stateTypes) {
            StateTypes.LOADING -> showLoading(state.loading)
            StateTypes.ERROR -> showError(state.error)
            StateTypes.MODIFY -> showGuides(state.guides)
        }
    }

    private fun showGuides(guides: ArrayList<GuideViewModel>) {
        adapter.updateItems(guides)
        // The list is made visible again here because showError may have hidden it.
        rvGuides.visibility = View.VISIBLE
    }

    private fun showGuideViberChat(guideNumber: String) {
        // the leading '+' has to be URL-encoded in the number parameter
        val format = guideNumber.replace("+", "%2B")
        val uri = Uri.parse("viber://contact?number=$format")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles the viber scheme, startActivity throws ActivityNotFoundException.
        startActivity(intent)
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
    }

    private fun showError(throwable: Throwable?) {
        // A non-null error hides the list and shows its message, or the generic error text when
        // the message is null. A null error hides the message and shows the list again.
        throwable?.let {
            errorMsg.visibility = View.VISIBLE
            rvGuides.visibility = View.GONE
            if (throwable.message == null) {
                errorMsg.text = getString(R.string.error)
            } else {
                errorMsg.text = throwable.message
            }
        } ?: run {
            errorMsg.visibility = View.GONE
            rvGuides.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        dispatcher.unSubscribe()
        super.onStop()
    }
}
