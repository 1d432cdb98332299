/*
 * Throwable with a fixed Russian message saying the scanned code is invalid.
 */
package com.privemex.hack.exceptions

class QRScanException : Throwable() {
    override val message: String?
        get() = "Просканированый код не валидный"
}
