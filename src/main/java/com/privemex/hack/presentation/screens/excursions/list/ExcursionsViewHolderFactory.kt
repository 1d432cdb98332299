/*
 * Builds holders for the excursions list. The only layout id it knows maps to
 * ExcursionsViewHolder, which is handed the shared click subject. type returns that same id for
 * every excursion, so any other id reaching holder throws.
 */
package com.privemex.hack.presentation.screens.excursions.list

import android.view.View
import com.privemex.hack.R
import com.privemex.hack.common.commonview.BaseViewHolder
import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.data.entities.Excursion
import io.reactivex.subjects.PublishSubject

class ExcursionsViewHolderFactory(private val itemClickIntent: PublishSubject<ExcursionsViewModel>): BaseViewHoldersFactory {
    override fun holder(type: Int, view: View): BaseViewHolder<*> {
        when (type) {
            R.layout.excursion_item_layout -> return ExcursionsViewHolder(itemClickIntent, view)
        }
        throw RuntimeException("Unknown ViewHolder type")
    }

    fun type(item: Excursion): Int {
        return R.layout.excursion_item_layout
    }
}
