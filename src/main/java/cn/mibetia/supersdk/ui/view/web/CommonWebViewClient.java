package cn.mibetia.supersdk.ui.view.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.animation.Animation;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

/**
 * WebViewClient that is also the AnimationListener for the fade animations it holds. progressStyle
 * and showProgress are fixed at construction.
 */
public class CommonWebViewClient extends WebViewClient implements Animation.AnimationListener {
    private static final String TAG = LogUtils.makeLogTag("CommonWebViewClient");
    private Context mContext;
    private JSBridgeClient jsBridge;
    private WebCallback callback;
    private int progressStyle;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private boolean showProgress;
















    /**
     * The four-argument form sets showProgress to true.
     */
    public CommonWebViewClient(Context context, JSBridgeClient bridge, WebCallback callback, int progressStyle) {
        this(context, bridge, callback, progressStyle, true);
    }

    public CommonWebViewClient(Context context, JSBridgeClient bridge, WebCallback callback, int progressStyle, boolean showProgress) {
        this.mContext = context;
        this.jsBridge = bridge;
        this.callback = callback;
        this.progressStyle = progressStyle;
        this.showProgress = showProgress;
        // Runs last, so every field is already assigned before initAnimations starts.
        this.initAnimations();
    }

    private void initAnimations() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(281)});
    }

    private void startFadeOut() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(282)});
    }

    /**
     * Takes a method name and a params string like JSBridgeClient.handleJsCall, but with no
     * Activity or callback argument.
     */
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
        // Deprecated int-code form. On newer platforms the default newer overload forwards only
        // main-frame errors here.
        JniLib1621566022.cV(new Object[] {this, view, errorCode, description, failingUrl, Integer.valueOf(278)});
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load waits on handler, which must get exactly one proceed() or cancel() call.
        JniLib1621566022.cV(new Object[] {this, view, handler, error, Integer.valueOf(279)});
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops WebView from loading the URL itself; false lets it load.
        return JniLib1621566022.cZ(new Object[] {this, view, url, Integer.valueOf(280)});
    }
}
