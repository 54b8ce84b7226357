package cn.mibetia.supersdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The SDK's activities: applies what the subclass says of the title bar, full screen and status
 * bar before the subclass sets its content.
 */
public class BaseActivity extends Activity {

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
        if (shouldHideTitleBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isTransparentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
