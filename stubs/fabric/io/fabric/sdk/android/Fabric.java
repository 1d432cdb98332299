/*
 * Stand-in for Fabric, the crash-reporting service's SDK, which can't be had here: with() starts
 * the given kits, which report to android.util.Log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        for (Object kit : kits) {
            // Kits are only logged here, never initialized as the real Fabric does.
            Log.i("Fabric", "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
        return new Fabric();
    }
}
