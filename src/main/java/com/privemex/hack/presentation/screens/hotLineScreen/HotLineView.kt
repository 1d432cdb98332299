/*
 * Contract the fragment fulfils: it renders HotLineState and exposes item clicks as a stream.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.redux.ReduxView

import io.reactivex.subjects.PublishSubject

interface HotLineView : ReduxView<HotLineState> {

  val itemClickIntent: PublishSubject<Long>
}
