/*
 * Answers file inputs on a web page by opening the system content picker and passing the picked
 * Uri back to WebView. The older openFileChooser overloads and onShowFileChooser both store the
 * waiting callback, its shape and the accept type. launchChooser then starts an ACTION_GET_CONTENT
 * chooser from the fragment or the activity with request code 124. The host must route its
 * onActivityResult here, which answers the stored callback and clears it. Page permission requests
 * are granted in full.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

public class CommonWebChromeClient extends WebChromeClient {
    private static final String TAG = LogUtils.makeLogTag("CommonWebChromeClient");
    /**
     * onActivityResult ignores results with any other code and returns false for them, so a host
     * can pass them on to its own handling.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 124;
    private Activity activity;
    private Fragment fragment;
    /**
     * Only one callback is held. Opening a second chooser before a result arrives replaces it, and
     * only the newest callback gets the result.
     */
    private ValueCallback filePathCallback;
    /** Whether filePathCallback takes a Uri[] (onShowFileChooser) rather than one Uri. */
    private boolean uriArrayCallback;
    private String acceptType;

    public CommonWebChromeClient(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public CommonWebChromeClient(Fragment fragment) {
        // When a fragment is given, the chooser is started from it, so the result arrives at the
        // fragment's onActivityResult.
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }


    /**
     * Serves the openFileChooser callbacks, which take one Uri; null reports that nothing was
     * picked.
     */
    private void handleFileResult(Uri uri) {
        JniLib1621566022.cV(new Object[] {this, uri, Integer.valueOf(1915)});
    }

    /**
     * Serves the onShowFileChooser callback: it wraps the Uri in a one-element array, or passes
     * null when nothing was picked.
     */
    private void handleCaptureResult(Uri uri) {
        JniLib1621566022.cV(new Object[] {this, uri, Integer.valueOf(1916)});
    }

    private void launchChooser() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(1917)});
    }

    static {
        // The single-Uri path that all openFileChooser overloads share through fileChooser.
        JniLib1621566022.register(1908, a -> {
            CommonWebChromeClient client = (CommonWebChromeClient) a[0];
            client.filePathCallback = (ValueCallback) a[1];
            client.uriArrayCallback = false;
            client.acceptType = (String) a[2];
            client.launchChooser();
            return null;
        });
        JniLib1621566022.register(1909, a -> {
            CommonWebChromeClient client = (CommonWebChromeClient) a[0];
            if ((Integer) a[1] != FILE_CHOOSER_REQUEST_CODE) {
                return false;
            }
            Intent data = (Intent) a[3];
            // A result other than RESULT_OK, or one without data, still answers the callback, with
            // null, which WebView takes as a cancel.
            Uri uri = (Integer) a[2] == Activity.RESULT_OK && data != null ? data.getData() : null;
            if (client.filePathCallback != null) {
                if (client.uriArrayCallback) {
                    client.handleCaptureResult(uri);
                } else {
                    client.handleFileResult(uri);
                }
                // Cleared after use so that a later result with code 124 and no chooser open isn't
                // sent to a spent callback.
                client.filePathCallback = null;
            }
            // True means the request code was this class's, even if no callback was waiting.
            return true;
        });
        JniLib1621566022.register(1910, a -> {
            PermissionRequest request = (PermissionRequest) a[1];
            // Grants every resource listed in the request.
            request.grant(request.getResources());
            return null;
        });
        JniLib1621566022.register(1911, a -> {
            CommonWebChromeClient client = (CommonWebChromeClient) a[0];
            WebChromeClient.FileChooserParams params = (WebChromeClient.FileChooserParams) a[3];
            client.filePathCallback = (ValueCallback) a[2];
            client.uriArrayCallback = true;
            client.acceptType = params == null || params.getAcceptTypes().length == 0 ? null : params.getAcceptTypes()[0];
            client.launchChooser();
            // True tells WebView that the chooser is handled here and the callback will be
            // answered.
            return true;
        });
        JniLib1621566022.register(1912, a -> {
            ((CommonWebChromeClient) a[0]).fileChooser((ValueCallback) a[1], null);
            return null;
        });
        // The capture argument of the three-argument overload, in slot 3, is never read, so both
        // typed overloads behave alike.
        JniLib1621566022.Body withType = a -> {
            ((CommonWebChromeClient) a[0]).fileChooser((ValueCallback) a[1], (String) a[2]);
            return null;
        };
        JniLib1621566022.register(1913, withType);
        JniLib1621566022.register(1914, withType);
        JniLib1621566022.register(1915, a -> {
            ((CommonWebChromeClient) a[0]).filePathCallback.onReceiveValue(a[1]);
            return null;
        });
        JniLib1621566022.register(1916, a -> {
            ((CommonWebChromeClient) a[0]).filePathCallback.onReceiveValue(a[1] == null ? null : new Uri[] {(Uri) a[1]});
            return null;
        });
        JniLib1621566022.register(1917, a -> {
            CommonWebChromeClient client = (CommonWebChromeClient) a[0];
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(TextUtils.isEmpty(client.acceptType) ? "*/*" : client.acceptType);
            Intent chooser = Intent.createChooser(intent, null);
            if (client.fragment != null) {
                client.fragment.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
            } else {
                client.activity.startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
            }
            return null;
        });
    }

    public void fileChooser(ValueCallback uploadMsg, String acceptType) {
        JniLib1621566022.cV(new Object[] {this, uploadMsg, acceptType, Integer.valueOf(1908)});
    }

    /**
     * The host must call this from its own onActivityResult; it returns true only for request code
     * 124.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return JniLib1621566022.cZ(new Object[] {this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data, Integer.valueOf(1909)});
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        JniLib1621566022.cV(new Object[] {this, request, Integer.valueOf(1910)});
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return JniLib1621566022.cZ(new Object[] {this, webView, valueCallback, fileChooserParams, Integer.valueOf(1911)});
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        JniLib1621566022.cV(new Object[] {this, valueCallback, Integer.valueOf(1912)});
    }


    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        JniLib1621566022.cV(new Object[] {this, valueCallback, acceptType, Integer.valueOf(1913)});
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        JniLib1621566022.cV(new Object[] {this, valueCallback, acceptType, capture, Integer.valueOf(1914)});
    }
}
