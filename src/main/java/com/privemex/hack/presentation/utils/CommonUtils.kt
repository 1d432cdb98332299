/*
 * Holds stateless helpers reached through the companion object: a profile-picture download wrapped
 * in an Observable, a lookup of the device's line-one phone number, and hiding the soft keyboard
 * for a view.
 */
package com.privemex.hack.presentation.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager

import io.reactivex.Observable

import java.net.URL

class CommonUtils {
    companion object {

        /**
         * fromCallable defers the network request until subscription, so it runs on whatever
         * scheduler the subscriber chooses. The stream is closed by use.
         */
        fun getFacebookProfilePicture(userID: String): Observable<Bitmap> = Observable.fromCallable {
            URL("https://graph.facebook.com/$userID/picture?type=large").openConnection().inputStream.use { BitmapFactory.decodeStream(it) }
        }

        @SuppressLint("MissingPermission", "HardwareIds")
        fun getPhoneNumber(context: Context): String {
            return try {
                val telManager: TelephonyManager = context.applicationContext.
                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A null line1Number fails the non-null String declaration with an exception. That
                // exception, like a missing permission, is caught and turned into "".
                val tel: String = telManager.line1Number
                tel
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
        }

        fun hideKeyboard(activity: Activity, view: View) {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 requests no special hide behaviour. The view's window token picks the window
            // whose input is closed.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }
}
