/*
 * Carries named calls from page script to device actions and answers with a string. handleJsCall
 * switches on the method name. The four info getters return values joined and passed through
 * CryptoUtils.encrypt. The other names copy text to the clipboard, show a toast, open the dialer,
 * view a URL, start a download or open a URL, and most of them return "true" or "false". An
 * unknown name returns "". A non-zero callback id also sends the result as a broadcast limited to
 * the app's own package. The download listener's bodies are registered here too, since they use
 * showToast.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import cn.mibetia.supersdk.util.CryptoUtils;
import cn.mibetia.supersdk.util.LogUtils;
import cn.mibetia.supersdk.util.ResourceUtils;
import cn.mibetia.supersdk.util.download.DownloadTask;

import com.bangcle.andJni.JniLib1621566022;

public class JSBridgeClient {
    private static final String TAG = LogUtils.makeLogTag("JSBridgeClient");
    /**
     * Method names that a page passes as the first argument of JS2And.
     */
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

    /**
     * The name under which CommonWebView gives page script the view client.
     */
    public static final String ITEM_CLICK_LISTENER_NAME = "SdkItemClickListener";

    /** The host app's manifest meta-data that holds the app id. */
    private static final String APP_ID_META_DATA = "supersdk_app_id";

    static {
        // JSBridgeDownloadListener's bodies, which use showToast
        JniLib1621566022.register(1924, a -> {
            // When a download starts, shows a short toast with the super_download_started string.
            Context context = ((DownloadTask) a[1]).getContext();
            showToast(context, ResourceUtils.getString(context, "super_download_started"), false);
            return null;
        });
        // Shared by both message callbacks, 1925 and 1927: it shows the listener's message as a
        // long toast.
        JniLib1621566022.Body tell = a -> {
            showToast(((DownloadTask) a[1]).getContext(), (String) a[2], true);
            return null;
        };
        JniLib1621566022.register(1925, tell);
        JniLib1621566022.register(1926, a -> {
            DownloadTask task = (DownloadTask) a[1];
            Context context = task.getContext();
            String name = task.getFile().getName();
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
            // viewer open the file.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(task.getFile()), type == null ? "*/*" : type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The finished toast shows even when no app can open the file.
            startIfResolved(context, intent);
            showToast(context, ResourceUtils.getString(context, "super_download_finished"), false);
            return null;
        });
        JniLib1621566022.register(1927, tell);
        JniLib1621566022.register(1928, a -> {
            Context context = (Context) a[1];
            String method = (String) a[2];
            String params = (String) a[3];
            // Any name other than the four info getters and the six actions yields "", and that
            // value is returned to the page.
            String result = switch (method) {
                case USER_INFO_METHOD, DEVICE_INFO_METHOD, PACKAGE_INFO_METHOD, APP_ID_METHOD -> handleGetInfo(context, method);
                case CLIP_TEXT_METHOD -> handleClipText(context, params);
                case TOAST_METHOD -> handleToast(context, params);
                case CALL_METHOD -> handleCall(context, params);
                case SCHEME_METHOD -> handleScheme(context, params);
                case DOWNLOAD_METHOD -> handleDownload(context, params);
                case OPEN_URL_METHOD -> handleOpenUrl(context, params);
                default -> "";
            };
            // A callback id of 0 skips the broadcast; every call made through JS2And passes 0.
            if ((Integer) a[4] != 0) {
                dispatchCallback(context, method, result, String.valueOf(a[4]));
            }
            return result;
        });
        JniLib1621566022.register(1929, a -> {
            // kept by the SDK's sign-in (not part of this code)
            SharedPreferences preferences = ((Context) a[0]).getSharedPreferences("supersdk", Context.MODE_PRIVATE);
            // A missing value reads as "". For example, id "7", name "u1" and token "t9" are
            // joined as "7|*&^~|u1|*&^~|t9" before encryption.
            return encodeParams(preferences.getString("user_id", ""), preferences.getString("user_name", ""),
                    preferences.getString("user_token", ""));
        });
        // Device info is the model, brand and OS release, in that order.
        JniLib1621566022.register(1930, a -> encodeParams(Build.MODEL, Build.BRAND, Build.VERSION.RELEASE));
        JniLib1621566022.register(1931, a -> {
            Context context = (Context) a[0];
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is turned into text; for example, 12 becomes "12".
            return encodeParams(info.packageName, info.versionName, String.valueOf(info.versionCode));
        });
        JniLib1621566022.register(1932, a -> encodeParams(getAppId((Context) a[0])));
        JniLib1621566022.register(1933, a -> {
            Context context = (Context) a[0];
            // setPackage keeps the broadcast inside the app. The action is the method name,
            // "value" holds the result and "extra" holds the callback id as text.
            context.sendBroadcast(new Intent((String) a[1]).setPackage(context.getPackageName())
                    .putExtra("value", (String) a[2]).putExtra("extra", (String) a[3]));
            return null;
        });
        // resolveActivity gives null when no installed activity matches the intent.
        JniLib1621566022.register(1934, a -> ((Intent) a[1]).resolveActivity(((Context) a[0]).getPackageManager()) != null);
        JniLib1621566022.register(1935, a -> {
            Context context = (Context) a[0];
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the app declares none. The value is turned into text because
            // Android stores a numeric meta-data value as a number; for example, 12345 comes back
            // as an Integer and becomes "12345". A missing key gives "".
            Object appId = metaData == null ? null : metaData.get(APP_ID_META_DATA);
            return appId == null ? "" : appId.toString();
        });
        JniLib1621566022.register(1936, a -> {
            ClipboardManager clipboard = (ClipboardManager) ((Context) a[0]).getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is "text"; the body returns "true" once the clip is set.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", (String) a[1]));
            return "true";
        });
        JniLib1621566022.register(1937, a -> {
            showToast((Context) a[0], (String) a[1], false);
            return "true";
        });
        // "tel:" is put before params. ACTION_DIAL only fills in the dialer and does not place the
        // call.
        JniLib1621566022.register(1938, a -> startIfResolved((Context) a[0], new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + a[1]))));
        // The params string is taken as a whole URI and viewed if some app handles it.
        JniLib1621566022.register(1939, a -> startIfResolved((Context) a[0], new Intent(Intent.ACTION_VIEW, Uri.parse((String) a[1]))));
        JniLib1621566022.register(1940, a -> {
            // Returns "true" as soon as the download has been started; progress reaches the user
            // only through JSBridgeDownloadListener's toasts.
            new DownloadTask((Context) a[0], (String) a[1], new JSBridgeDownloadListener()).start();
            return "true";
        });
        JniLib1621566022.register(1941, a -> {
            // Returns "true" at once, before OpenUrlTask has run, so unlike scheme the page learns
            // nothing about whether an app opened the URL.
            new Handler(Looper.getMainLooper()).post(new OpenUrlTask((String) a[1], (Context) a[0]));
            return "true";
        });
        JniLib1621566022.register(1942, a -> {
            Context context = (Context) a[0];
            return switch ((String) a[1]) {
                case USER_INFO_METHOD -> buildUserInfo(context);
                case DEVICE_INFO_METHOD -> buildDeviceInfo(context);
                case PACKAGE_INFO_METHOD -> buildPackageInfo(context);
                // The default branch serves getAppId, the only other name that body 1928 sends
                // here.
                default -> buildAppInfo(context);
            };
        });
        // A Toast needs a thread with a Looper, so it is shown on the main one.
        JniLib1621566022.register(1943, a -> {
            // page script calls in on a background thread
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText((Context) a[0], (String) a[1],
                    (Boolean) a[2] ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
            return null;
        });
    }

    /**
     * Checks first so that startActivity isn't called when nothing handles the intent, which would
     * throw ActivityNotFoundException. It returns "true" or "false".
     */
    private static String startIfResolved(Context context, Intent intent) {
        boolean resolved = canResolveIntent(context, intent);
        if (resolved) {
            context.startActivity(intent);
        }
        return String.valueOf(resolved);
    }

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
        // Null varargs yield "", and a null element is appended as "null". With the values "a" and
        // "b", the joined text is "a|*&^~|b".
        if (values != null) {
            StringBuilder ret = new StringBuilder();
            for (int i = 0; i < values.length; ++i) {
                if (i > 0) {
                    ret.append("|*&^~|");
                }

                ret.append(values[i]);
            }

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
     * Package-visible so that CommonWebViewClient and OpenUrlTask can share the check.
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

    private static String handleGetInfo(Context context, String method) {
        return (String) JniLib1621566022.cL(new Object[] {context, method, Integer.valueOf(1942)});
    }

    private static void showToast(Context context, String msg, boolean longDuration) {
        JniLib1621566022.cV(new Object[] {context, msg, Boolean.valueOf(longDuration), Integer.valueOf(1943)});
    }


    /**
     * The activity serves as the context for every action. A callback of 0 sends no broadcast.
     */
    public String handleJsCall(Activity activity, String method , String params, int callback) {
        return (String) JniLib1621566022.cL(new Object[] {this, activity, method, params, Integer.valueOf(callback), Integer.valueOf(1928)});
    }

}
