/*
 * Streams the screen's input as subjects: name text, surname text and next clicks. PublishSubject
 * drops events sent before subscription.
 */
package com.privemex.hack.presentation.screens.nameScreen

import com.privemex.hack.common.redux.ReduxView
import io.reactivex.subjects.PublishSubject

interface NameLoginView : ReduxView<NameLoginState> {

    val nameChangeIntent: PublishSubject<String>

    val surnameChangeIntent: PublishSubject<String>

    val nextClickIntent: PublishSubject<Unit>

}
