/*
 * WebView that turns on JavaScript, DOM storage and file access from every constructor and holds
 * its own view client and chrome client. setup builds both, with a new JSBridgeClient, the given
 * WebCallback and the view's context as an Activity. setClients installs them and exposes the view
 * client to page script under SdkItemClickListener. destroy removes that interface and stops
 * loading before destroying the view, and onFileChooserResult forwards an activity result to the
 * chrome client. The public methods pack their arguments, with a numeric id last, for
 * JniLib1621566022, and the static block registers a lambda under each id.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1621566022;

public class CommonWebView extends WebView {
    private CommonWebViewClient webViewClient;
    private CommonWebChromeClient webChromeClient;
    /**
     * The constructor's context, stored by init. setup casts it to Activity, so setup needs a view
     * created with an Activity context.
     */
    private Context context;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private boolean hasFocusedChild() {
        return JniLib1621566022.cZ(new Object[]{this, Integer.valueOf(1923)});
    }

    private void init() {
        JniLib1621566022.cV(new Object[]{this, Integer.valueOf(1922)});
    }

    static {
        JniLib1621566022.register(1918, a -> {
            CommonWebView view = (CommonWebView) a[0];
            if (view.webChromeClient != null) {
                // Does nothing before setClients; the chrome client's true or false result is
                // dropped.
                view.webChromeClient.onActivityResult((Integer) a[1], (Integer) a[2], (Intent) a[3]);
            }
            return null;
        });
        JniLib1621566022.register(1919, a -> {
            CommonWebView view = (CommonWebView) a[0];
            view.webViewClient = (CommonWebViewClient) a[1];
            view.webChromeClient = (CommonWebChromeClient) a[2];
            view.setWebViewClient(view.webViewClient);
            view.setWebChromeClient(view.webChromeClient);
            // Page script can then call the view client's @JavascriptInterface methods, such as
            // JS2And, through an object of this name.
            view.addJavascriptInterface(view.webViewClient, JSBridgeClient.ITEM_CLICK_LISTENER_NAME);
            return null;
        });
        JniLib1621566022.register(1920, a -> {
            CommonWebView view = (CommonWebView) a[0];
            // Focus is cleared before the view is torn down.
            if (view.hasFocusedChild()) {
                view.clearFocus();
            }
            view.removeJavascriptInterface(JSBridgeClient.ITEM_CLICK_LISTENER_NAME);
            view.stopLoading();
            view.superDestroy();
            return null;
        });
        JniLib1621566022.register(1921, a -> {
            CommonWebView view = (CommonWebView) a[0];
            // The client gets progressStyle 0, and the four-argument constructor turns progress
            // fades on.
            view.setClients(new CommonWebViewClient(view.context, new JSBridgeClient(), (WebCallback) a[1], 0),
                    new CommonWebChromeClient((Activity) view.context));
            return null;
        });
        JniLib1621566022.register(1922, a -> {
            CommonWebView view = (CommonWebView) a[0];
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // pages of this SDK may come from file:///android_asset
            settings.setAllowFileAccess(true);
            // getContext is read here, after the WebView constructor has run.
            view.context = view.getContext();
            return null;
        });
        JniLib1621566022.register(1923, a -> ((CommonWebView) a[0]).getFocusedChild() != null);
    }

    /**
     * Gives body 1920 a way to reach WebView.destroy, since destroy itself is overridden.
     */
    private void superDestroy() {
        super.destroy();
    }

    @Override
    public void destroy() {
        JniLib1621566022.cV(new Object[]{this, Integer.valueOf(1920)});
    }

    /**
     * The host activity or fragment must call this from its own onActivityResult, or a page's file
     * chooser never gets its answer.
     */
    public void onFileChooserResult(int reqCode, int retCode, Intent data) {
        JniLib1621566022.cV(new Object[]{this, Integer.valueOf(reqCode), Integer.valueOf(retCode), data, Integer.valueOf(1918)});
    }

    public void setClients(CommonWebViewClient client, CommonWebChromeClient chromeClient) {
        JniLib1621566022.cV(new Object[]{this, client, chromeClient, Integer.valueOf(1919)});
    }

    public void setup(WebCallback callback) {
        JniLib1621566022.cV(new Object[]{this, callback, Integer.valueOf(1921)});
    }
}
