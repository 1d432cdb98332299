/*
 * Wraps a HotLine for the adapter and takes its view type from the factory. Hot-line items use
 * type(true) and others use type(item). Any factory other than HotLinesViewHolderFactory makes the
 * cast throw.
 */
package com.privemex.hack.presentation.screens.hotLineScreen

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.domain.models.HotLine

class HotLineViewModel(val item: HotLine) : BaseViewModel() {

  override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
    return if (item.isHotLine) {

      (viewHoldersFactory as HotLinesViewHolderFactory).type(true)
    } else {

      (viewHoldersFactory as HotLinesViewHolderFactory).type(item)
    }
  }
}
