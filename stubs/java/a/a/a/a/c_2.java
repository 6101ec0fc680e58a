/*
 * Stand-in for the crash reporting library's starter under its short name: a(Context, kit) only
 * records the start in the log.
 */
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {

    public static c_2 a(Context context, com.a.a.a_2 kit) {
        Log.i("CrashReporting", "started for " + context.getPackageName());
        return new c_2();
    }
}
