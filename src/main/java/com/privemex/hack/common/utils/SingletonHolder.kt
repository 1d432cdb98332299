/*
 * Builds one instance lazily on the first get(arg) and returns it afterwards; get() throws until
 * then.
 */
package com.privemex.hack.common.utils

open class SingletonHolder<out T, in A> {
    private var creator: ((A) -> T)?
    @Volatile private var instance: T? = null

    constructor(creator: ((A) -> T)) {
        this.creator = creator
    }

    fun get(arg: A): T = instance ?: synchronized(this) {
        // Rechecked under the lock so racing threads build only once; later arguments are ignored.
        instance ?: creator!!.invoke(arg).also {
            instance = it
            creator = null
        }
    }

    fun get(): T = instance ?: throw RuntimeException("Module instance is not initialized")
}
