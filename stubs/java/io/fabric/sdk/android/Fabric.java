/*
 * Stand-in for the crash reporting library's starter: with(Context, kits) only records the start
 * in the log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        Log.i("CrashReporting", "started for " + context.getPackageName());
        return new Fabric();
    }
}
