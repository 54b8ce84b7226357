/*
 * Shows a privacy consent screen with two pages: a permission page (summary text with links, a
 * grid of the config's permissions, and agree and disagree buttons) and a content page that shows
 * one document in a web view. Most overridden and private methods pass this and their arguments
 * along with a number. The static block registers, under that same number, a lambda that holds the
 * method's logic. State lives in four fields (config, pageUrl, title and permissionShown).
 * loadState reads them from the saved bundle or the launch intent, and onSaveInstanceState writes
 * them back, so a recreated screen returns to the same page and document. Agreeing records consent
 * and finishes with RESULT_OK; disagreeing opens a leave-or-stay dialog.
 */
package cn.mibetia.supersdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PrivacyConfig;
import cn.mibetia.supersdk.ui.adapter.ItemAdapter;
import cn.mibetia.supersdk.ui.view.CustomDialog2;
import cn.mibetia.supersdk.ui.view.web.CommonWebChromeClient;
import cn.mibetia.supersdk.ui.view.web.CommonWebView;
import cn.mibetia.supersdk.ui.view.web.JSBridgeClient;
import cn.mibetia.supersdk.ui.view.web.WebCallback;
import cn.mibetia.supersdk.util.LogUtils;
import cn.mibetia.supersdk.util.ResourceUtils;
import cn.mibetia.supersdk.util.StringUtils;

import com.bangcle.andJni.JniLib1621566022;

/**
 * 隐私政策 展示页面
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener, WebCallback {
    /**
     * Serves both as the intent extra for the document address and as its saved-state key, so
     * loadState can read either bundle the same way.
     */
    private static final String EXTRA_URL = "url";
    private static final String ASSET_BASE_URL = "file:///android_asset/supersdk/privacy/";
    private static final String PRIVACY_PAGE = "privacy.html";
    /**
     * 隐私政策存放assets目录下文件夹
     */
    private static final String ASSET_DIR = "supersdk/privacy/";
    private static final String CONFIG_KEY = "config";
    private static final String TITLE_KEY = "title";
    /**
     * Saved-state key for permissionShown. loadState defaults it to true, so a fresh launch opens
     * on the permission page.
     */
    private static final String PERMISSION_SHOWN_KEY = "permissionShown";
    private static final String TAG = LogUtils.makeLogTag("PrivacyActivity");
    private PrivacyConfig config;

    private CommonWebView webView;
    private Button disagreeButton;
    private Button agreeButton;
    private TextView titleText;
    private TextView contentText;
    private GridView permissionGrid;

    /**
     * Title of the page on screen. On the content page it also picks which document loads: the
     * agreement address when it equals the agreement name, pageUrl otherwise.
     */
    private String title;
    private String pageUrl;
    /**
     * True while the permission page shows. It is set only by showPage, is saved with the state,
     * and lets back press choose between the leave dialog and returning to the permission page.
     */
    private boolean permissionShown;

    static {
        // PrivacyWebViewClient.onReceivedError, here as it needs the bundled page's address
        JniLib1621566022.register(283, a -> {
            ((WebView) a[1]).loadUrl(ASSET_BASE_URL + PRIVACY_PAGE);
            return null;
        });
        JniLib1621566022.register(291, a -> null);
        JniLib1621566022.register(292, a -> null);
        // Forwards the animation it is given to the web view itself.
        JniLib1621566022.register(293, a -> {
            ((PrivacyActivity) a[0]).webView.startAnimation((Animation) a[1]);
            return null;
        });
        // shouldHideTitleBar answers true.
        JniLib1621566022.register(294, a -> true);
        // Hands activity results to the web view's file chooser with the request code, result code
        // and data unchanged.
        JniLib1621566022.register(295, a -> {
            ((PrivacyActivity) a[0]).webView.onFileChooserResult((Integer) a[1], (Integer) a[2], (Intent) a[3]);
            return null;
        });
        // On the permission page, back press opens the leave dialog just as disagreeing does. On
        // the content page it returns to the permission page instead of closing.
        JniLib1621566022.register(296, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            if (activity.permissionShown) {
                activity.disagreeAndExit();
            } else {
                activity.showPermissionPage();
            }
            return null;
        });
        // Compares the clicked view by identity with the two buttons; a click from any other view
        // is ignored.
        JniLib1621566022.register(297, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            if (a[1] == activity.agreeButton) {
                activity.agreeAndContinue();
            } else if (a[1] == activity.disagreeButton) {
                activity.disagreeAndExit();
            }
            return null;
        });
        // Order matters here. loadState must run before setup because initPermissionList reads
        // config, and initViews must run before the three setup calls that use the found views.
        // For the content page the saved title goes into titleText first, because showContentPage
        // reads the title back from it to choose the document.
        JniLib1621566022.register(298, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.superOnCreate((Bundle) a[1]);
            activity.loadState((Bundle) a[1]);
            activity.setContentView(ResourceUtils.getLayout(activity, "super_activity_privacy"));
            activity.initViews();
            activity.setupAgreeButtons();
            activity.setupWebView();
            activity.initPermissionList();
            if (activity.permissionShown) {
                activity.showPermissionPage();
            } else {
                activity.titleText.setText(activity.title);
                activity.showContentPage();
            }
            return null;
        });
        // The web view is destroyed before the base class's onDestroy runs.
        JniLib1621566022.register(299, a -> {
            ((PrivacyActivity) a[0]).webView.destroy();
            ((PrivacyActivity) a[0]).superOnDestroy();
            return null;
        });
        JniLib1621566022.register(300, a -> null);
        // Writes the same four keys loadState reads, so recreation restores the config, address,
        // title and page.
        JniLib1621566022.register(301, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            Bundle outState = (Bundle) a[1];
            activity.superOnSaveInstanceState(outState);
            outState.putSerializable(CONFIG_KEY, activity.config);
            outState.putString(EXTRA_URL, activity.pageUrl);
            outState.putString(TITLE_KEY, activity.title);
            outState.putBoolean(PERMISSION_SHOWN_KEY, activity.permissionShown);
            return null;
        });
        // Switches to the content page and loads the document the title names. An empty or null
        // choice falls back to the bundled privacy.html. Example: if the title equals the
        // agreement name and the agreement address is empty, the asset page loads rather than
        // pageUrl.
        JniLib1621566022.register(302, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.title = activity.titleText.getText().toString();
            activity.showPage(false);
            // the document is the one whose name the title shows
            String url = activity.title.equals(activity.config.getAgreementName())
                    ? activity.config.getAgreementUrl() : activity.pageUrl;
            activity.webView.loadUrl(StringUtils.isEmpty(url) ? ASSET_BASE_URL + PRIVACY_PAGE : url);
            return null;
        });
        // Resets the title from the config and builds the linked summary. LinkMovementMethod is
        // needed so taps reach the link spans.
        JniLib1621566022.register(303, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.title = activity.config.getTitle();
            activity.titleText.setText(activity.title);
            activity.contentText.setText(activity.buildPrivacySpannable());
            activity.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            activity.showPage(true);
            return null;
        });
        // Starts from the config summary and links the agreement name first, then the policy name,
        // each through link().
        JniLib1621566022.register(304, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            SpannableStringBuilder text = new SpannableStringBuilder(activity.config.getSummary());
            link(text, activity.config.getAgreementName(), new AgreementLinkSpan(activity));
            link(text, activity.config.getPolicyName(), new PolicyLinkSpan(activity));
            return text;
        });
        // Stores privacy_agreed as true in the supersdk preferences (apply writes in the
        // background), then returns RESULT_OK to the caller and closes.
        JniLib1621566022.register(305, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.getSharedPreferences("supersdk", MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).apply();
            activity.setResult(RESULT_OK);
            activity.finish();
            return null;
        });
        // Puts the config and address into the intent under the keys loadState reads, then starts
        // this activity through launch.
        JniLib1621566022.register(306, a -> {
            Context context = (Context) a[0];
            launch(context, new Intent(context, PrivacyActivity.class)
                    .putExtra(CONFIG_KEY, (PrivacyConfig) a[1]).putExtra(EXTRA_URL, (String) a[2]));
            return null;
        });
        // Prefers the saved bundle when one exists, otherwise the launch intent's extras. On a
        // fresh launch the title key is absent, so title stays null until showPermissionPage sets
        // it from the config.
        JniLib1621566022.register(307, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            Bundle state = a[1] != null ? (Bundle) a[1] : activity.getIntent().getExtras();
            activity.config = (PrivacyConfig) state.getSerializable(CONFIG_KEY);
            activity.pageUrl = state.getString(EXTRA_URL);
            activity.title = state.getString(TITLE_KEY);
            activity.permissionShown = state.getBoolean(PERMISSION_SHOWN_KEY, true);
            return null;
        });
        // Disagreeing does not close the screen at once. It shows a dialog whose leave and stay
        // buttons are handled by LeaveButtonListener and StayButtonListener.
        JniLib1621566022.register(308, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            CustomDialog2.showDialog(activity, ResourceUtils.getString(activity, "super_privacy_leave_message"),
                    ResourceUtils.getString(activity, "super_privacy_leave"), new LeaveButtonListener(activity),
                    ResourceUtils.getString(activity, "super_privacy_stay"), new StayButtonListener(activity));
            return null;
        });
        // Looks up each view by resource name; the later setup steps and page switches all rely on
        // these fields.
        JniLib1621566022.register(309, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.titleText = activity.find("super_privacy_title");
            activity.contentText = activity.find("super_privacy_content");
            activity.permissionGrid = activity.find("super_privacy_grid");
            activity.webView = activity.find("super_privacy_web");
            activity.agreeButton = activity.find("super_privacy_agree");
            activity.disagreeButton = activity.find("super_privacy_disagree");
            return null;
        });
        JniLib1621566022.register(310, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.agreeButton.setOnClickListener(activity);
            activity.disagreeButton.setOnClickListener(activity);
            return null;
        });
        // Installs the page and chrome clients. The page client's error callback, registered under
        // 283, reloads the bundled page.
        JniLib1621566022.register(311, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.webView.setClients(new PrivacyWebViewClient(activity, activity, new JSBridgeClient(), activity, 0),
                    new CommonWebChromeClient(activity));
            return null;
        });
        // Fills the grid from the config's permissions, one super_item_permission row each, bound
        // by PermissionItemBinder.
        JniLib1621566022.register(312, a -> {
            PrivacyActivity activity = (PrivacyActivity) a[0];
            activity.permissionGrid.setAdapter(new ItemAdapter<>(activity, activity.config.getPermissions(),
                    "super_item_permission", new PermissionItemBinder(activity)));
            return null;
        });
    }

    /** Makes name a link in text, appending it when text lacks it. */
    private static void link(SpannableStringBuilder text, String name, Object span) {
        // indexOf finds only the first occurrence, so only that one gets the span.
        int start = text.toString().indexOf(name);
        if (start < 0) {
            // Example: for the text "Hello" (length 5), appending the space makes length 6, so the
            // name is appended at 6 and the span covers 6 up to 6 plus the name's length.
            start = text.append(' ').length();
            text.append(name);
        }
        text.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Shows the permission page (summary, grid, buttons) or the content page (web view). */
    private void showPage(boolean permission) {
        // The flag is set here, so every page switch shows up in saved state and in back handling.
        permissionShown = permission;
        for (View view : new View[] {contentText, permissionGrid, agreeButton, disagreeButton}) {
            view.setVisibility(permission ? View.VISIBLE : View.GONE);
        }
        // The web view takes the opposite visibility, so the two pages never show together.
        webView.setVisibility(permission ? View.GONE : View.VISIBLE);
    }

    /**
     * These wrappers let the registered lambdas reach the superclass methods, which a lambda in
     * the static block cannot call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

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
        return (Spannable) JniLib1621566022.cL(new Object[]{this, 304});
    }


    private void initViews() {
        JniLib1621566022.cV(new Object[]{this, 309});
    }

    public static void start(Context context, PrivacyConfig config, String url) {
        JniLib1621566022.cV(new Object[]{context, config, url, 306});
    }

    private void loadState(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 307});
    }

    /**
     * Static bridges let the listener classes in this package reach private fields and
     * showContentPage. Keep them in step when renaming those members.
     */
    static PrivacyConfig getConfig(PrivacyActivity activity) {
        return activity.config;
    }

    static CommonWebView getWebView(PrivacyActivity activity) {
        return activity.webView;
    }

    static TextView getTitleText(PrivacyActivity activity) {
        return activity.titleText;
    }

    static void showContentPage(PrivacyActivity activity) {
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

    @Override
    public void onClick(View v) {
        JniLib1621566022.cV(new Object[]{this, v, 297});
    }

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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1621566022.cV(new Object[]{this, outState, 301});
    }

}
