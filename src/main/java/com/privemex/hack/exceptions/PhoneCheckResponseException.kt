/*
 * Throwable with a fixed Russian message saying the tourist list is empty.
 */
package com.privemex.hack.exceptions

class PhoneCheckResponseException : Throwable(){
    override val message: String?
        get() = "Список туристов пустой"
}
