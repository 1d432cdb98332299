/*
 * Declares one back-press callback that reports its outcome as a Boolean.
 */
package com.privemex.hack.presentation.navigation

interface ActivityNavigationListener {
    fun onBackPressed(): Boolean
}
