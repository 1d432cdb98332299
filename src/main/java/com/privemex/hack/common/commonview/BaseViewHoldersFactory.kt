package com.privemex.hack.common.commonview

import android.view.View

/**
 * Creates the view holder for a row; type is the row's layout resource id.
 */
interface BaseViewHoldersFactory {
    /**
     * Must accept every id that the list's items return from type.
     */
    fun holder(type: Int, view: View): BaseViewHolder<*>
}
