/*
 * Builds log tags with a fixed prefix, so makeLogTag("Splash") gives SuperSDK_Splash, and logs
 * errors through android.util.Log.
 */
package cn.mibetia.supersdk.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static String makeLogTag(String name) {
        return "SuperSDK_" + name;
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
