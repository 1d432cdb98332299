/*
 * Returns true only when the whole string matches the platform's email address pattern.
 */
package com.privemex.hack.presentation.utils

import android.util.Patterns

class FieldsUtils {
    companion object {
        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
