/*
 * Stand-in for Crashlytics, the crash-reporting service's kit, which can't be had here: what the
 * app logs goes to android.util.Log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(String message) {
        // The real Crashlytics.log keeps this for crash reports; this stub only writes to logcat.
        Log.w("Crashlytics", String.valueOf(message));
    }
}
