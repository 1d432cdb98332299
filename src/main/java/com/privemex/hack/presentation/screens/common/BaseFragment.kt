/*
 * Gives screen fragments a shared base that picks up their navigation hooks from the host activity
 * and listens for update broadcasts while visible. onAttach casts the host context to
 * NavigationListener and NavigationViewDelegate, and component builds a ScreenComponent from that
 * listener, so it can only be read after attach. A receiver is registered in onStart and
 * unregistered in onStop. Each broadcast carrying ACTION is routed by its "state" extra to one of
 * three overridable hooks, which do nothing by default.
 */
package com.privemex.hack.presentation.screens.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.app.Fragment

import com.privemex.hack.QRApplication
import com.privemex.hack.injections.screens.ScreenComponent
import com.privemex.hack.injections.screens.ScreenModule
import com.privemex.hack.presentation.navigation.NavigationController
import com.privemex.hack.presentation.navigation.NavigationListener
import com.privemex.hack.presentation.screens.main.NavigationViewDelegate

import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    private lateinit var navigationListener: NavigationListener
    protected lateinit var navigationViewDelegate: NavigationViewDelegate

    @Inject lateinit var navigationController: NavigationController

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement both interfaces; otherwise these casts throw ClassCastException
        // at attach time.
        navigationListener = context as NavigationListener
        navigationViewDelegate = context as NavigationViewDelegate
    }

    /**
     * Each read builds a new ScreenComponent rather than caching one, and it reads
     * navigationListener, so it fails if read before onAttach.
     */
    protected val component: ScreenComponent
        get() = QRApplication.injections
                .applicationComponent
                .screenComponent()
                .plus(ScreenModule(navigationListener))
                .build()


    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(ACTION)
        // If activity is null here, nothing is registered, and the matching unregister in onStop
        // will then throw.
        activity?.registerReceiver(updateReceiver, filter)
    }

    override fun onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps onStop from failing in that case.
        try {
            activity?.unregisterReceiver(updateReceiver)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        super.onStop()
    }

    private val updateReceiver = UpdateBroadcastReceiver()

    inner class UpdateBroadcastReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing or unrecognised "state" extra falls through the when and does nothing.
            if (intent != null && intent.action == ACTION) {
                when (intent.getStringExtra("state")) {
                    "LOADING" -> displayDataLoading()
                    "ERROR" -> displayError(intent.getStringExtra("errorMsg"))
                    "LOADED" -> onDataUpdated()
                }
            }
        }
    }

    protected open fun onDataUpdated() {}

    protected open fun displayError(msg: String?) {}

    protected open fun displayDataLoading() {}

    companion object {
        const val ACTION = "com.sayama.travel.UPDATE"
    }
}
