/*
 * Defines the closed set of actions the name screen's dispatcher feeds into its reducer: text
 * edits, loading toggles, errors and the successful save.
 */
package com.privemex.hack.presentation.screens.nameScreen

import com.privemex.hack.common.redux.Action

sealed class NameLoginActions : Action {

    object NameSaved : NameLoginActions()

    class Loading(val loading: Boolean) : NameLoginActions()

    class Error(val error: Throwable?) : NameLoginActions()

    internal class NameChanged(val name: String) : NameLoginActions()

    internal class SurnameChanged(val surname: String) : NameLoginActions()

}
