/*
 * Base of the list rows; SMAdapter calls bind with each row's item.
 */
package com.privemex.hack.common.commonview

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
