/*
 * Throwable carrying a caller-supplied message for excursion-related failures.
 */
package com.privemex.hack.exceptions

class ExcursionsException(message: String) : Throwable(message)
