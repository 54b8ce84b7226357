package cn.mibetia.supersdk.util;

import android.util.Log;

public final class LogUtils {
    private static final String PREFIX = "SuperSDK_";

    private LogUtils() {
    }

    public static String makeLogTag(String name) {
        return PREFIX + name;
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
