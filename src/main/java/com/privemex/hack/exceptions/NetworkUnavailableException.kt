/*
 * Throwable with a fixed Russian message reporting that there is no internet connection.
 */
package com.privemex.hack.exceptions

class NetworkUnavailableException : Throwable(){
    override val message: String?
        get() = "Нет интернет подключения"
}
