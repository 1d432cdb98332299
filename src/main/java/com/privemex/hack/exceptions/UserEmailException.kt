/*
 * Throwable with a fixed Russian message saying the email is invalid.
 */
package com.privemex.hack.exceptions

class UserEmailException : Throwable() {
    override val message: String?
        get() = "Email не валидный"
}
