/*
 * Base for the SDK's screens. In onCreate it asks three overridable flags and applies the window
 * choices they pick: no title bar, full screen or a transparent status bar. It also wraps the
 * platform permission request, so that one SimpleCallback gets a single Boolean for a whole batch
 * of permissions. It finds views by id name, for layouts merged into a host app.
 */
package cn.mibetia.supersdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.ResourceUtils;

/** Applies the subclass's window choices before it sets its content; asks for permissions for it. */
public class BaseActivity extends Activity {
    /**
     * Marks results that belong to requestPermissions(String[], SimpleCallback);
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 4660;
    /**
     * Only one request can be pending: a second request before the first result replaces this
     * callback, and the field is cleared before the call, so a repeated result does nothing.
     */
    private SimpleCallback permissionCallback;

    /** Starts the SDK's activity, in a new task when the context is not an activity. */
    static void launch(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected boolean shouldHideTitleBar() {
        return false;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before the content is set, so subclasses call
        // super.onCreate before setContentView.
        if (shouldHideTitleBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isTransparentStatusBar()) {
            // The status bar colour is drawn only while the window draws the system bar
            // backgrounds, so the flag is added before the colour is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Asks for the permissions; callback gets Boolean.TRUE when all were granted. */
    protected void requestPermissions(String[] permissions, SimpleCallback callback) {
        permissionCallback = callback;
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        boolean granted = true;
        // An empty grantResults never enters the loop, so granted stays true; a single denied
        // entry makes it false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        SimpleCallback callback = permissionCallback;
        // Cleared before the call, so the callback can start a new request without that request
        // being wiped afterwards.
        permissionCallback = null;
        callback.callback(granted);
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong target
     * type fails with ClassCastException at the call site.
     */
    protected <T extends View> T find(String idName) {
        return findViewById(ResourceUtils.getId(this, idName));
    }
}
