/*
 * The single activity that swaps screens in R.id.container and owns the toolbar and the drawer.
 * onCreate injects the preferences, builds the chrome and, on a first start only, picks the first
 * screen from the stored sign-up progress. Later screens come through NavigationController, which
 * calls back into displayFragment and displayLogin. Back presses and activity results go to the
 * screen currently in the container.
 */
package com.privemex.hack.presentation.screens.main

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import com.privemex.hack.QRApplication
import com.privemex.hack.R
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.presentation.navigation.ActivityNavigationListener
import com.privemex.hack.presentation.navigation.NavigationController
import com.privemex.hack.presentation.navigation.NavigationListener
import com.privemex.hack.presentation.navigation.NavigationControllerImpl
import com.privemex.hack.presentation.screens.login.LoginFragment

import javax.inject.Inject

/**
 * Hosts every screen. The first one follows the sign-up chain that the screens store: login, then
 * email, then name, then the profile.
 */
class NavigationActivity : AppCompatActivity(), NavigationListener, NavigationViewDelegate {

    /**
     * preferences and preferencesRepository are both injected with the same type; the first screen
     * reads one and logout clears the other.
     */
    @Inject lateinit var preferences: PreferencesRepository
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var preferencesRepository: PreferencesRepository

    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout

    private val navigationController: NavigationController by lazy { NavigationControllerImpl(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before displayFirstScreen reads the preferences; reading a lateinit field
        // before then would throw.
        QRApplication.injections.applicationComponent.inject(this)
        setContentView(R.layout.activity_navigation)
        toolbar = findViewById(R.id.toolbar)
        drawerLayout = findViewById(R.id.drawerLayout)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<NavigationView>(R.id.navigationView).setNavigationItemSelectedListener(::onDrawerItemSelected)

        // After recreation the fragment manager restores the shown screen, and choosing one again
        // would replace it with a new one.
        if (savedInstanceState == null) displayFirstScreen()
    }

    private fun displayFirstScreen() {
        // The checks run in order. For example, a stored auth id with the email step done but no
        // name goes to the name screen, and an empty id always goes to login.
        when {
            preferences.authModel.id.isEmpty() -> displayFragment(
                    LoginFragment.newInstance(), addToBackStack = false)
            !preferences.isSetupEmailDone() -> navigationController.displayEmailScreenFragment(true)
            !preferences.isSetNameDone -> navigationController.displayNameScreen(true)
            else -> navigationController.displayProfileFragment(true)
        }
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including ids not handled below.
        drawerLayout.closeDrawers()
        when (item.itemId) {
            R.id.drawerProfile -> navigationController.displayProfileFragment(true)
            R.id.drawerVoucher -> navigationController.displayServiceSpecifiedFragment()
            R.id.drawerHotLine -> navigationController.displayHotLinesScreen()
            R.id.drawerNotifications -> navigationController.displayCommonNotificationsScreen()
            R.id.drawerLogOut -> displayLogin()
        }
        // Returning true marks the tapped item as selected.
        return true
    }

    override fun displayFragment(fragment: Fragment, bundle: Bundle, addToBackStack: Boolean, clearBeforeShowing: Boolean) {
        if (clearBeforeShowing) {
            // Pops every back stack entry, so back from the new screen leaves the activity.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Arguments already set on the fragment are kept; bundle is used only when there are none.
        if (fragment.arguments == null) fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        // No entry is pushed for the very first screen or after clearing, so back from that screen
        // exits instead of showing an empty container.
        if (addToBackStack && !clearBeforeShowing && supportFragmentManager.findFragmentById(R.id.container) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * Logs out: forgets the user and the notifications, then starts the sign-up chain again.
     */
    override fun displayLogin() {
        preferencesRepository.clear()
        notificationRepository.deleteAll()
        // Emptying the back stack first means back from login cannot return to a signed-in screen.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        displayFragment(LoginFragment.newInstance(), addToBackStack = false)
    }

    override fun showToolbar(show: Boolean) {
        toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun disableDrawer(disable: Boolean) {
        drawerLayout.setDrawerLockMode(if (disable) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return
        }
        val current = supportFragmentManager.findFragmentById(R.id.container)
        // The current screen can consume back by returning true; otherwise the fragment back
        // stack, or the activity's finish, follows.
        if (current is ActivityNavigationListener && current.onBackPressed()) return
        super.onBackPressed()
    }

    /**
     * The social sign-in SDKs return to the activity; their results go on to the current screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the screen in the container gets the result, and the call is skipped when the
        // container is empty.
        supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
    }
}
