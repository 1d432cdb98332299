/*
 * Wraps one Guide as a list item; its view type comes from the factory, which the cast requires to
 * be a GuidesViewHolderFactory.
 */
package com.privemex.hack.presentation.screens.guideChat

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.Guide

class GuideViewModel(val item: Guide) : BaseViewModel() {
    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int = (viewHoldersFactory as GuidesViewHolderFactory).type(item)
}
