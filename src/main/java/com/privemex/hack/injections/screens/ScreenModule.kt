/*
 * Supplies the screen subcomponent's navigation controller by wrapping the NavigationListener that
 * the module is constructed with.
 */
package com.privemex.hack.injections.screens

import com.privemex.hack.presentation.navigation.NavigationController
import com.privemex.hack.presentation.navigation.NavigationControllerImpl
import com.privemex.hack.presentation.navigation.NavigationListener

import dagger.Module
import dagger.Provides

@Module
class ScreenModule(private val navigationListener: NavigationListener) {

    /**
     * The provider is unscoped, so every injected fragment gets its own NavigationControllerImpl
     * over the same listener.
     */
    @Provides
    fun provideNavigationController(): NavigationController = NavigationControllerImpl(navigationListener)
}
