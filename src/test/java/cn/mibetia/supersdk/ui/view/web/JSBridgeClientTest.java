/*
 * Tests JSBridgeClient through the bridge object that CommonWebView registers for page script,
 * calling JS2And with a method name and one argument. Info methods answer AES-encrypted Base64
 * text whose fields are joined by SEP, which is decrypted here as the pages would. Effect methods
 * copy to the clipboard, show toasts, dial, open schemes and URLs, and download files over HTTP
 * from a local server. Toasts can arrive from worker threads, so awaitToast polls the main looper.
 * handleJsCall with a callback id answers through a broadcast instead of a return value.
 */
package cn.mibetia.supersdk.ui.view.web;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeClientTest {
    /**
     * Joins the fields of the info answers: getUserInfo with nothing stored decrypts to three
     * empty fields, which is two separators and nothing else.
     */
    private static final String SEP = "|*&^~|";
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final CommonWebView view = new CommonWebView(activity);

    /** The bridge as page script reaches it. */
    private CommonWebViewClient bridge() {
        view.setup(null);
        // JS2And is called on the registered object, the same one page script reaches.
        return (CommonWebViewClient) shadowOf(view).getJavascriptInterface(JSBridgeClient.ITEM_CLICK_LISTENER_NAME);
    }

    /**
     * In Robolectric an intent resolves to no activity until a ResolveInfo is added for it, and
     * the code under test declines to start an intent that doesn't resolve, as the market-link
     * test shows.
     */
    static void makeResolvable(Context context, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** As the pages that read the answers do, with CryptoUtils' key. */
    private static String decrypt(String text) throws Exception {
        // Transformation and key must match the encrypting side exactly, or doFinal throws or
        // returns wrong text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("SuperSdkBridgeK1".getBytes(UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF_8);
    }

    private static String awaitToast(String prefix) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each time so a
        // toast posted from a worker shows up; String.valueOf turns "no toast yet" (null) into
        // "null", so startsWith cannot throw.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // At the limit the latest toast is returned as it is, and the caller's assertEquals
        // reports the mismatch.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void infoMethodsAnswerEncryptedValues() throws Exception {
        CommonWebViewClient bridge = bridge();
        // getDeviceInfo fields, in order: model, brand, Android release.
        assertEquals(Build.MODEL + SEP + Build.BRAND + SEP + Build.VERSION.RELEASE, decrypt(bridge.JS2And("getDeviceInfo", "")));
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // getPackageInfo fields, in order: package name, version name, version code.
        assertEquals(info.packageName + SEP + info.versionName + SEP + info.versionCode, decrypt(bridge.JS2And("getPackageInfo", "")));
        assertEquals(SEP + SEP, decrypt(bridge.JS2And("getUserInfo", "")));
        activity.getSharedPreferences("supersdk", Context.MODE_PRIVATE).edit().putString("user_name", "ann").commit();
        // user_name in the "supersdk" preferences fills only the middle of the three fields.
        assertEquals(SEP + "ann" + SEP, decrypt(bridge.JS2And("getUserInfo", "")));
        Bundle metaData = new Bundle();
        metaData.putString("supersdk_app_id", "10086");
        // With supersdk_app_id set in the application meta-data, getAppId answers the value alone,
        // with no separators.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("10086", decrypt(bridge.JS2And("getAppId", "")));
    }

    @Test
    public void effectMethodsActOnTheDevice() throws Exception {
        CommonWebViewClient bridge = bridge();
        bridge.JS2And("clipText", "CODE-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // clipText puts the text in the first item of the primary clip.
        assertEquals("CODE-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bridge.JS2And("toast", "Hello");
        assertEquals("Hello", awaitToast("Hello"));
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"));
        makeResolvable(activity, dial);
        // call answers "true" once a dial intent for tel:<number> resolves and has been started.
        assertEquals("true", bridge.JS2And("call", "10086"));
        assertEquals(dial.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // A scheme that no app resolves answers "false".
        assertEquals("false", bridge.JS2And("scheme", "nothing://here"));
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        makeResolvable(activity, page);
        bridge.JS2And("openUrl", "https://example.com/");
        // openUrl starts its activity through the main looper, so the idle must come before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // An unknown method name answers the empty string.
        assertEquals("", bridge.JS2And("noSuchMethod", ""));
    }

    @Test
    public void callbackIdSendsTheResultAsBroadcast() {
        // With callback id 7 the result goes out as a broadcast: the action is the method name,
        // the result is in "value" and the id is in "extra" as a string.
        new JSBridgeClient().handleJsCall(activity, "clipText", "x", 7);
        Intent sent = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("clipText", sent.getAction());
        assertEquals("true", sent.getStringExtra("value"));
        assertEquals("7", sent.getStringExtra("extra"));
    }

    @Test
    public void downloadFinishesIntoFileAndOpensIt() throws Exception {
        // The latch holds every response until it is released, so the second download request
        // below finds the first one still running.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/game.apk");
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Length 3 fits the three-byte "APK" body; -1 tells HttpServer that the 404 has no
            // body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 3 : -1);
            exchange.getResponseBody().write(found ? "APK".getBytes(UTF_8) : new byte[0]);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The download is saved in the app's external Download folder under the URL's last path
        // segment.
        File file = new File(activity.getExternalFilesDir("Download"), "game.apk");
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        makeResolvable(activity, install);
        CommonWebViewClient bridge = bridge();
        bridge.JS2And("download", url + "/game.apk");
        assertEquals("Download started", awaitToast("Download started"));
        bridge.JS2And("download", url + "/game.apk");
        // A second download of the same URL while the first one waits is refused with this toast.
        assertEquals("This file is already downloading", awaitToast("This"));
        release.countDown();
        assertEquals("Download finished", awaitToast("Download finished"));
        assertEquals("APK", new String(Files.readAllBytes(file.toPath()), UTF_8));
        // Once finished, the file is opened with the package-archive type, through the intent
        // registered above.
        assertEquals(install.getType(), shadowOf(activity).getNextStartedActivity().getType());
        bridge.JS2And("download", url + "/missing.apk");
        // A 404 reports its status in the failure toast, and no install is started.
        assertEquals("Download failed: HTTP 404", awaitToast("Download failed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        server.stop(0);
    }
}
