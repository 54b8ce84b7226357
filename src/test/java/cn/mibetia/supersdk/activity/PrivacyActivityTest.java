/*
 * Robolectric tests that drive PrivacyActivity the way a calling game would. Each test starts it
 * through PrivacyActivity.start, builds the recorded intent into a live activity and checks one
 * area. The areas are the summary with its two links and the permission grid, the document each
 * link loads, the fallback to the bundled page, agreeing and declining, and state kept across
 * recreation. Views are found by resource id name, as the SDK does.
 */
package cn.mibetia.supersdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PermissionItem;
import cn.mibetia.supersdk.bean.PrivacyConfig;
import cn.mibetia.supersdk.ui.view.web.CommonWebView;
import cn.mibetia.supersdk.util.PageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Passed as the url argument of start; the tests show the policy link loading it.
     */
    private static final String POLICY_URL = "https://example.com/policy";
    /**
     * The page the web view loads when the url argument is empty or a document fails to load.
     */
    private static final String BUNDLED_PAGE = "file:///android_asset/supersdk/privacy/privacy.html";
    /**
     * The summary contains both link names, so the links become spans inside it and the displayed
     * text equals the summary exactly. There are two permissions, so the grid has two cells.
     */
    static final PrivacyConfig CONFIG = new PrivacyConfig("Before you play",
            "Please read the User Agreement and the Privacy Policy.", "User Agreement", "Privacy Policy",
            "https://example.com/agreement",
            List.of(new PermissionItem("Storage", "Saves your progress"), new PermissionItem("Phone", "Keeps the account safe")));
    /**
     * A resumed plain Activity acts as the caller; its shadow records the intent that start sends.
     */
    private final Activity game = Robolectric.setupActivity(Activity.class);
    /**
     * Kept in a field so recreationKeepsTheContentPage can recreate the same activity.
     */
    private ActivityController<PrivacyActivity> controller;

    private PrivacyActivity start(String url) {
        PrivacyActivity.start(game, CONFIG, url);
        // getNextStartedActivity returns the intent that start sent, and setup takes the new
        // activity through create, start and resume.
        controller = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static String title(PrivacyActivity activity) {
        return ((TextView) activity.find("super_privacy_title")).getText().toString();
    }

    private static CommonWebView web(PrivacyActivity activity) {
        return activity.find("super_privacy_web");
    }

    private static void clickLink(PrivacyActivity activity, int index) {
        // The tests expect the spans in text order: index 0 is the User Agreement link and index 1
        // the Privacy Policy link.
        TextView content = activity.find("super_privacy_content");
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[index].onClick(content);
    }

    @Test
    public void showsTitleSummaryLinksAndOneCellPerPermission() {
        PrivacyActivity activity = start(POLICY_URL);
        assertEquals("Before you play", title(activity));
        TextView content = activity.find("super_privacy_content");
        assertEquals(CONFIG.getSummary(), content.getText().toString());
        assertEquals(2, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);
        GridView grid = activity.find("super_privacy_grid");
        assertEquals(2, grid.getAdapter().getCount());
        // getView with a null convertView inflates a fresh cell, so the binder is checked without
        // the grid being laid out; position 1 is the second permission, Phone.
        PageAdapter cell = new PageAdapter(grid.getAdapter().getView(1, null, grid));
        assertEquals("Phone", ((TextView) cell.findView("super_item_title")).getText().toString());
        assertEquals("Keeps the account safe", ((TextView) cell.findView("super_item_description")).getText().toString());
    }

    @Test
    public void linkShowsDocumentAndBackReturns() {
        PrivacyActivity activity = start(POLICY_URL);
        // Index 1 is the policy link, so the policy name becomes the title and POLICY_URL loads.
        clickLink(activity, 1);
        assertEquals("Privacy Policy", title(activity));
        assertEquals(View.VISIBLE, web(activity).getVisibility());
        assertEquals(POLICY_URL, shadowOf(web(activity)).getLastLoadedUrl());
        // Back on the document page returns to the summary instead of leaving the screen.
        activity.onBackPressed();
        assertEquals("Before you play", title(activity));
        assertEquals(View.GONE, web(activity).getVisibility());
        clickLink(activity, 0);
        assertEquals("User Agreement", title(activity));
        assertEquals("https://example.com/agreement", shadowOf(web(activity)).getLastLoadedUrl());
    }

    @Test
    public void bundledPageStandsInForMissingOrFailedDocument() {
        // An empty url leaves the policy link nothing to load, so the bundled page is used
        // instead.
        PrivacyActivity activity = start("");
        clickLink(activity, 1);
        assertEquals(BUNDLED_PAGE, shadowOf(web(activity)).getLastLoadedUrl());
        clickLink(activity, 0);
        // The client's error method is called directly, as if the agreement URL had failed; the
        // bundled page must then be the last load.
        web(activity).getWebViewClient().onReceivedError(web(activity), -2, "offline", "https://example.com/agreement");
        assertEquals(BUNDLED_PAGE, shadowOf(web(activity)).getLastLoadedUrl());
        // An https link stays in the web view (false), while a market: link is declined (true).
        assertFalse(web(activity).getWebViewClient().shouldOverrideUrlLoading(web(activity), "https://example.com/more"));
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(web(activity), "market://details?id=x"));
    }

    @Test
    public void agreeSavesConsentAndFinishesOk() {
        PrivacyActivity activity = start(POLICY_URL);
        activity.find("super_privacy_agree").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Agreeing must also store privacy_agreed as true in the supersdk preferences.
        assertTrue(activity.getSharedPreferences("supersdk", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));
    }

    private static View leaveDialogButton(String idName) {
        // Idling the main looper lets the dialog finish showing before its window is searched for
        // the button.
        shadowOf(Looper.getMainLooper()).idle();
        return new PageAdapter(ShadowDialog.getLatestDialog().getWindow().getDecorView()).findView(idName);
    }

    @Test
    public void disagreeAsksToLeaveOrStay() {
        PrivacyActivity activity = start(POLICY_URL);
        // Back on the summary page opens the leave-or-stay dialog instead of finishing.
        activity.onBackPressed();
        // The positive button means stay: only the dialog closes and the activity keeps running.
        leaveDialogButton("super_dialog_positive").performClick();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.find("super_privacy_disagree").performClick();
        // The negative button means leave: the activity finishes with RESULT_CANCELED.
        leaveDialogButton("super_dialog_negative").performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void recreationKeepsTheContentPage() {
        clickLink(start(POLICY_URL), 0);
        // recreate destroys the activity and rebuilds it from saved state; the document page, its
        // title and its URL must all come back.
        PrivacyActivity recreated = controller.recreate().get();
        assertEquals("User Agreement", title(recreated));
        assertEquals(View.VISIBLE, web(recreated).getVisibility());
        assertEquals("https://example.com/agreement", shadowOf(web(recreated)).getLastLoadedUrl());
    }
}
