/*
 * Wraps one Comment as a list row model, whose view type is chosen by the comments holder factory.
 */
package com.privemex.hack.presentation.screens.excursions.detail

import com.privemex.hack.common.commonview.BaseViewHoldersFactory
import com.privemex.hack.common.commonview.BaseViewModel
import com.privemex.hack.data.entities.Comment

class CommentViewModel(val item: Comment) : BaseViewModel() {

    override fun type(viewHoldersFactory: BaseViewHoldersFactory): Int {
        // The cast throws if the adapter was built with any other kind of factory.
        return (viewHoldersFactory as ExcursionCommentsViewHolderFactory).type(item)
    }

}
