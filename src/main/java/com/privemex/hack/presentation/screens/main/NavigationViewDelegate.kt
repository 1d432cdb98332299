package com.privemex.hack.presentation.screens.main

/**
 * What a screen may change of the host's chrome: the toolbar, its back button and title, and the
 * drawer.
 */
interface NavigationViewDelegate {
    fun showToolbar(show: Boolean)

    fun showBackButton(show: Boolean)

    /**
     * true locks the drawer closed; false unlocks it.
     */
    fun disableDrawer(disable: Boolean)

    fun setToolbarTitle(title: String)
}
