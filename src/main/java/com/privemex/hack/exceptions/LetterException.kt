/*
 * Throwable whose fixed Russian message says the first or last name is not in Latin letters.
 */
package com.privemex.hack.exceptions

class LetterException : Throwable() {
    override val message: String?
        get() = "Имя или фамилия введены не латиницей"
}
