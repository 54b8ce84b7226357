package cn.mibetia.supersdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PrivacyConfig;
import cn.mibetia.supersdk.ui.view.web.CommonWebView;
import cn.mibetia.supersdk.ui.view.web.WebCallback;
import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

/**
 * 隐私政策 展示页面
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener, WebCallback {
    /**
     * EXTRA_URL and CONFIG_KEY are key strings; a value stored under one must be read back under
     * exactly the same text.
     */
    private static final String EXTRA_URL = "url";
    /**
     * WebView resolves this prefix to the APK's assets folder. The path after it must name the
     * same folder as ASSET_DIR, so change both together.
     */
    private static final String ASSET_BASE_URL = "file:///android_asset/supersdk/privacy/";
    private static final String PRIVACY_PAGE = "privacy.html";
    /**
     * 隐私政策存放assets目录下文件夹
     */
    private static final String ASSET_DIR = "supersdk/privacy/";
    private static final String CONFIG_KEY = "config";
    private static final String TAG = LogUtils.makeLogTag("PrivacyActivity");
    private PrivacyConfig config;

    private CommonWebView webView;
    private Button disagreeButton;
    private Button agreeButton;
    private TextView titleText;
    private TextView contentText;
    private GridView permissionGrid;

    private String title;
    private String pageUrl;
    private boolean permissionShown;


    @Override
    protected boolean shouldHideTitleBar() {
        return JniLib1621566022.cZ(new Object[]{this, 294});
    }

    private void agreeAndContinue() {
        JniLib1621566022.cV(new Object[]{this, 305});
    }

    private void disagreeAndExit() {
        JniLib1621566022.cV(new Object[]{this, 308});
    }

    private Spannable buildPrivacySpannable() {
        // Whatever comes back must be a Spannable or null, otherwise the cast throws
        // ClassCastException.
        return (Spannable) JniLib1621566022.cL(new Object[]{this, 304});
    }


    private void initViews() {
        JniLib1621566022.cV(new Object[]{this, 309});
    }

    public static void start(Context context, PrivacyConfig config, String url) {
        JniLib1621566022.cV(new Object[]{context, config, url, 306});
    }

    /**
     * savedInstanceState is null on a first launch and non-null only after the system recreates
     * the activity.
     */
    private void loadState(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 307});
    }

    /**
     * Static bridges let the nested classes in this package reach private fields and
     * showContentPage. Keep them in step when renaming those members.
     */
    static PrivacyConfig access$13800(PrivacyActivity activity) {
        return activity.config;
    }

    static CommonWebView access$13900(PrivacyActivity activity) {
        return activity.webView;
    }

    static TextView access$14000(PrivacyActivity activity) {
        return activity.titleText;
    }

    static void access$14100(PrivacyActivity activity) {
        activity.showContentPage();
    }

    private void setupWebView() {
        JniLib1621566022.cV(new Object[]{this, 311});
    }


    private void initPermissionList() {
        JniLib1621566022.cV(new Object[]{this, 312});
    }


    private void showPermissionPage() {
        JniLib1621566022.cV(new Object[]{this, 303});
    }

    private void showContentPage() {
        JniLib1621566022.cV(new Object[]{this, 302});
    }

    /**
     * One handler serves every view that was given this activity as its click listener; v tells
     * which view was clicked.
     */
    @Override
    public void onClick(View v) {
        JniLib1621566022.cV(new Object[]{this, v, 297});
    }

    /**
     * The Bundle is null on first creation and holds what onSaveInstanceState wrote when the
     * activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 298});
    }

    private void setupAgreeButtons() {
        JniLib1621566022.cV(new Object[]{this, 310});
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        JniLib1621566022.cV(new Object[]{this, hasCapture, 300});
    }

    @Override
    public void onWebPageStart() {
        JniLib1621566022.cV(new Object[]{this, 291});
    }

    @Override
    public void onWebPageFinish() {
        JniLib1621566022.cV(new Object[]{this, 292});
    }

    @Override
    public void onWebAnimation(Animation animation) {
        JniLib1621566022.cV(new Object[]{this, animation, 293});
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1621566022.cV(new Object[]{this, requestCode, resultCode, data, 295});
    }

    @Override
    public void onBackPressed() {
        JniLib1621566022.cV(new Object[]{this, 296});
    }

    @Override
    public void onDestroy() {
        JniLib1621566022.cV(new Object[]{this, 299});
    }

    /**
     * Values put into outState here come back in the Bundle passed to onCreate after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1621566022.cV(new Object[]{this, outState, 301});
    }

}
