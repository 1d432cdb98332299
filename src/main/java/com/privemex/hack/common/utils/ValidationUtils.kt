/*
 * Checks user input: email by the Android address pattern, the rest by length, e.g. passwords need
 * at least three characters.
 */
package com.privemex.hack.common.utils

import android.util.Patterns

class ValidationUtils {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isPasswordValid(password: String): Boolean = password.length > 2

    fun isUserNameValid(userName: String) = userName.length > 3
    fun isPhoneValid(phoneNumber: String): Boolean = phoneNumber.length > 8
}
