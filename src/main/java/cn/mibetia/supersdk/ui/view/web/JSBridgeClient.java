package cn.mibetia.supersdk.ui.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.util.CryptoUtils;
import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

/**
 * Bridge for calls from page script. The method-name constants below pair with the handle*
 * helpers.
 */
public class JSBridgeClient {
    private static final String TAG = LogUtils.makeLogTag("JSBridgeClient");
    private static final String USER_INFO_METHOD = "getUserInfo";
    private static final String DEVICE_INFO_METHOD = "getDeviceInfo";
    private static final String PACKAGE_INFO_METHOD = "getPackageInfo";
    private static final String APP_ID_METHOD = "getAppId";

    private static final String CLIP_TEXT_METHOD = "clipText";
    private static final String TOAST_METHOD = "toast";
    private static final String CALL_METHOD = "call";
    private static final String SCHEME_METHOD = "scheme";
    private static final String DOWNLOAD_METHOD = "download";
    private static final String OPEN_URL_METHOD = "openUrl";

    public static final String ITEM_CLICK_LISTENER_NAME = "SdkItemClickListener";

    private static String buildUserInfo(Context context) {
        return (String) JniLib1621566022.cL(new Object[] {context, Integer.valueOf(1929)});
    }

    private static String buildDeviceInfo(Context context) {
        return (String) JniLib1621566022.cL(new Object[] {context, Integer.valueOf(1930)});
    }

    private static String buildPackageInfo(Context context) {
        return (String) JniLib1621566022.cL(new Object[] {context, Integer.valueOf(1931)});
    }

    private static String buildAppInfo(Context context) {
        return (String) JniLib1621566022.cL(new Object[] {context, Integer.valueOf(1932)});
    }

    // Joins the values with a fixed separator and encrypts the result; empty on failure.
    private static String encodeParams(String... values) {
        String str = "";
        // A null array returns "" without calling encrypt. An empty array still encrypts the empty
        // joined string.
        if (values != null) {
            StringBuilder ret = new StringBuilder();
            String[] args = values;
            int len = values.length;
            for(int i = 0; i < len; ++i) {
                String param = args[i];
                // The separator goes before every value but the first, so ("a", "b") joins to
                // "a|*&^~|b". A value that contains the separator cannot be split back out.
                if (ret.length() > 0) {
                    ret.append("|*&^~|");
                }

                // A null element is appended as the four letters "null".
                ret.append(param);
            }

            // Callers get the same "" for a failed encrypt as for a null array, with only the
            // stack trace printed.
            try {
                str = CryptoUtils.encrypt(ret.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    private static void dispatchCallback(Context context, String name, String value, String extra) {
        JniLib1621566022.cV(new Object[] {context, name, value, extra, Integer.valueOf(1933)});
    }

    /**
     * Package-private so OpenUrlTask can check for a handler before calling startActivity.
     */
    static boolean canResolveIntent(Context context, Intent intent) {
        return JniLib1621566022.cZ(new Object[] {context, intent, Integer.valueOf(1934)});
    }

    private static String getAppId(Context context) {
        return (String) JniLib1621566022.cL(new Object[] {context, Integer.valueOf(1935)});
    }

    private static String handleClipText(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1936)});
    }

    private static String handleToast(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1937)});
    }

    private static String handleCall(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1938)});
    }

    private static String handleScheme(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1939)});
    }

    private static String handleDownload(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1940)});
    }

    private static String handleOpenUrl(Context context, String params) {
        return (String) JniLib1621566022.cL(new Object[] {context, params, Integer.valueOf(1941)});
    }

    /**
     * Unlike the other handlers, this one takes the method name rather than params.
     */
    private static String handleGetAppId(Context context, String method) {
        return (String) JniLib1621566022.cL(new Object[] {context, method, Integer.valueOf(1942)});
    }

    private static void showToast(Context context, String msg, boolean longDuring) {
        JniLib1621566022.cV(new Object[] {context, msg, Boolean.valueOf(longDuring), Integer.valueOf(1943)});
    }


    /**
     * The only instance method. Every helper above is static and takes a Context instead of this
     * object.
     */
    public String handleJsCall(Activity activity, String method , String params, int callback) {
        return (String) JniLib1621566022.cL(new Object[] {this, activity, method, params, Integer.valueOf(callback), Integer.valueOf(1928)});
    }

}
