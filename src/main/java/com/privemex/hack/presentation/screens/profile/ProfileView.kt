/*
 * Declares the profile view: it consumes ProfileState and exposes subjects that emit event-item
 * clicks and data-refresh requests.
 */
package com.privemex.hack.presentation.screens.profile

import com.privemex.hack.common.redux.ReduxView
import com.privemex.hack.domain.models.EventItem

import io.reactivex.subjects.PublishSubject

interface ProfileView : ReduxView<ProfileState> {
    val eventItemClickIntent : PublishSubject<EventItem>
    val dataUpdateIntent : PublishSubject<Unit>
}
