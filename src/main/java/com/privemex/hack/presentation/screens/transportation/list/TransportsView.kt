/*
 * Redux view contract for the transport list. It adds a subject that emits each clicked row's view
 * model.
 */
package com.privemex.hack.presentation.screens.transportation.list

import com.privemex.hack.common.redux.ReduxView
import io.reactivex.subjects.PublishSubject

interface TransportsView: ReduxView<TransportsState> {
    val itemClickIntent: PublishSubject<TransportsViewModel>
}
