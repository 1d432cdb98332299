/*
 * Declares the host operations that navigation delegates to: showing a support-library fragment
 * with an optional bundle and back-stack flags, and showing login.
 */
package com.privemex.hack.presentation.navigation

import android.os.Bundle
import android.support.v4.app.Fragment

interface NavigationListener {
    /**
     * addToBackStack and clearBeforeShowing default to true and false, so a call with only a
     * fragment pushes it onto the existing stack.
     */
    fun displayFragment(fragment: Fragment, bundle: Bundle = Bundle(), addToBackStack: Boolean = true, clearBeforeShowing: Boolean = false)

    fun displayLogin()
}
