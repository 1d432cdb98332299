/*
 * Contract for the guide screen: it renders GuidesState and emits each clicked Guide through
 * guideClickIntent.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.data.entities.Guide

import io.reactivex.subjects.PublishSubject

interface GuidesView : ReduxView<GuidesState> {
    val guideClickIntent: PublishSubject<Guide>
}
