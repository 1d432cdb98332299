package com.privemex.hack.common.commonview

/**
 * An item of a list; type asks the screen's factory for the row layout of this item.
 */
abstract class BaseViewModel {
    /**
     * The returned id must be one that the same factory's holder accepts.
     */
    abstract fun type(viewHoldersFactory: BaseViewHoldersFactory): Int
}
