package com.privemex.hack.presentation.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True while the device has a connected network.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no network; comparing with true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
