/*
 * Passes page load events to a WebCallback, with fade-in and fade-out animations for a progress
 * view, and carries page script calls to a JSBridgeClient. onPageStarted reports the start and
 * hands the fade-in to the callback, and onPageFinished reports the finish and then hands over the
 * fade-out; both animations are handed over only when showProgress is set. Load errors report only
 * a finish, and SSL errors cancel the load. URLs outside http, https and file leave the WebView
 * for an app that handles them. JS2And is the entry point page script reaches.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

public class CommonWebViewClient extends WebViewClient implements Animation.AnimationListener {
    private static final String TAG = LogUtils.makeLogTag("CommonWebViewClient");
    private Context mContext;
    private JSBridgeClient jsBridge;
    private WebCallback callback;
    private int progressStyle;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Set by the constructor; the four-argument constructor sets it to true.
     */
    private boolean showProgress;

    static {
        JniLib1621566022.register(272, a -> {
            CommonWebViewClient client = (CommonWebViewClient) a[0];
            // mContext must be an Activity here. The callback id 0 means handleJsCall sends no
            // result broadcast and only returns the result string to the page.
            return client.jsBridge.handleJsCall((Activity) client.mContext, (String) a[1], (String) a[2], 0);
        });
        // The animation listener callbacks do nothing.
        JniLib1621566022.register(273, a -> null);
        JniLib1621566022.register(274, a -> null);
        JniLib1621566022.register(275, a -> null);
        JniLib1621566022.register(276, a -> {
            CommonWebViewClient client = (CommonWebViewClient) a[0];
            client.callback.onWebPageFinish();
            if (client.showProgress) {
                client.startFadeOut();
            }
            return null;
        });
        JniLib1621566022.register(277, a -> {
            CommonWebViewClient client = (CommonWebViewClient) a[0];
            client.callback.onWebPageStart();
            if (client.showProgress) {
                // The callback decides which view runs the fade-in.
                client.callback.onWebAnimation(client.fadeInAnimation);
            }
            return null;
        });
        JniLib1621566022.register(278, a -> {
            // Logs the code, description and failing URL. onWebPageFinish lets the callback end
            // its loading state, but no fade-out starts.
            LogUtils.e(TAG, "page error " + a[2] + " " + a[3] + ": " + a[4]);
            ((CommonWebViewClient) a[0]).callback.onWebPageFinish();
            return null;
        });
        JniLib1621566022.register(279, a -> {
            ((SslErrorHandler) a[2]).cancel();
            return null;
        });
        JniLib1621566022.register(280, a -> {
            String url = (String) a[2];
            String scheme = Uri.parse(url).getScheme();
            // http, https and file URLs stay in the WebView (false). Anything else, such as a tel:
            // link, becomes an ACTION_VIEW intent that is started only if an app resolves it, and
            // true is returned either way so WebView never loads it itself. A URL with no scheme
            // gets null here and takes the intent path too.
            if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
                return false;
            }
            Context context = ((CommonWebViewClient) a[0]).mContext;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (JSBridgeClient.canResolveIntent(context, intent)) {
                context.startActivity(intent);
            }
            return true;
        });
        JniLib1621566022.register(281, a -> {
            CommonWebViewClient client = (CommonWebViewClient) a[0];
            // This client is the listener of both animations, which is why it implements
            // AnimationListener.
            client.fadeInAnimation = new AlphaAnimation(0f, 1f);
            client.fadeOutAnimation = new AlphaAnimation(1f, 0f);
            for (Animation animation : new Animation[] {client.fadeInAnimation, client.fadeOutAnimation}) {
                animation.setDuration(300);
                animation.setAnimationListener(client);
            }
            return null;
        });
        JniLib1621566022.register(282, a -> {
            CommonWebViewClient client = (CommonWebViewClient) a[0];
            // Only hands the animation over; the callback starts it.
            client.callback.onWebAnimation(client.fadeOutAnimation);
            return null;
        });
    }

    public CommonWebViewClient(Context context, JSBridgeClient bridge, WebCallback callback, int progressStyle) {
        // Progress fades are on by default.
        this(context, bridge, callback, progressStyle, true);
    }

    public CommonWebViewClient(Context context, JSBridgeClient bridge, WebCallback callback, int progressStyle, boolean showProgress) {
        this.mContext = context;
        this.jsBridge = bridge;
        this.callback = callback;
        this.progressStyle = progressStyle;
        this.showProgress = showProgress;
        // Runs in the constructor so that both animations exist before the first page event.
        this.initAnimations();
    }

    private void initAnimations() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(281)});
    }

    private void startFadeOut() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(282)});
    }

    /**
     * Page script reaches this method through the interface name set in CommonWebView, and it
     * returns the bridge's result string to the page.
     */
    @JavascriptInterface
    public String JS2And(String method, String params) {
        return (String) JniLib1621566022.cL(new Object[] {this, method, params, Integer.valueOf(272)});
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        JniLib1621566022.cV(new Object[] {this, animation, Integer.valueOf(273)});
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        JniLib1621566022.cV(new Object[] {this, animation, Integer.valueOf(274)});
    }

    @Override
    public void onAnimationStart(Animation animation) {
        JniLib1621566022.cV(new Object[] {this, animation, Integer.valueOf(275)});
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1621566022.cV(new Object[] {this, view, url, Integer.valueOf(276)});
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1621566022.cV(new Object[] {this, view, url, favicon, Integer.valueOf(277)});
    }



    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        JniLib1621566022.cV(new Object[] {this, view, errorCode, description, failingUrl, Integer.valueOf(278)});
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        JniLib1621566022.cV(new Object[] {this, view, handler, error, Integer.valueOf(279)});
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1621566022.cZ(new Object[] {this, view, url, Integer.valueOf(280)});
    }
}
