package com.privemex.hack.common.extensions

import android.support.v4.app.Fragment
import android.view.View
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.common.redux.ReduxState
import com.privemex.hack.common.redux.ReduxView

/**
 * Each call creates a new dispatcher, so a screen shown again starts from its default state.
 */
fun <S : ReduxState, V : ReduxView<S>, D : ReduxDispatcher<S, V>> Fragment.provideDispatcher(clazz: Class<D>): D = clazz.newInstance()

/**
 * clazz.newInstance needs a public no-argument constructor; its reflection exceptions reach the
 * caller.
 */
fun <D> provideDispatcher(fragment: Fragment, clazz: Class<out D>): D = clazz.newInstance()

/**
 * The extension above compiles to the same JVM name and parameters, so this overload needs its own
 * JvmName.
 */
@JvmName("provideReduxDispatcher")
fun <S : ReduxState, V : ReduxView<S>> provideDispatcher(fragment: Fragment, clazz: Class<out ReduxDispatcher<S, V>>): ReduxDispatcher<S, V> =
        clazz.newInstance()

/**
 * The support Fragment of this version has no requireView().
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView")
