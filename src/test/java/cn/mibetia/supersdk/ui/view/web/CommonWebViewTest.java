/*
 * Tests CommonWebView.setup with a WebCallback that records events. Page start and page finish
 * each report an event followed by its own AlphaAnimation, and a load error reports one more
 * finish. http(s) links load in the view, other schemes open by intent only when an app resolves
 * them, and destroy removes the JS bridge interface.
 */
package cn.mibetia.supersdk.ui.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> events = new ArrayList<>();
    private final CommonWebView view = new CommonWebView(activity);

    {
        // This instance initializer runs after the field initializers above it, in text order, so
        // view exists here; each test gets a fresh instance and a fresh setup.
        view.setup(new WebCallback() {
            @Override
            public void onWebPageStart() {
                events.add("start");
            }

            @Override
            public void onWebPageFinish() {
                events.add("finish");
            }

            @Override
            public void onWebAnimation(Animation animation) {
                events.add(animation);
            }
        });
    }

    @Test
    public void setupReportsPageLoadKeepsWebLinksAndDestroyRemovesBridge() {
        CommonWebViewClient client = (CommonWebViewClient) view.getWebViewClient();
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The object registered as the page's bridge under ITEM_CLICK_LISTENER_NAME is the
        // WebViewClient itself.
        assertSame(client, shadowOf(view).getJavascriptInterface(JSBridgeClient.ITEM_CLICK_LISTENER_NAME));
        client.onPageStarted(view, "https://example.com/", null);
        client.onPageFinished(view, "https://example.com/");
        client.onReceivedError(view, -2, "offline", "https://example.com/");
        // start, fade-in, finish, fade-out, then the error's finish
        assertEquals(5, events.size());
        assertEquals(List.of("start", "finish", "finish"), List.of(events.get(0), events.get(2), events.get(4)));
        assertTrue(events.get(1) instanceof AlphaAnimation && events.get(3) instanceof AlphaAnimation);
        // Start and finish each get a new animation object, not a shared one.
        assertNotSame(events.get(1), events.get(3));
        // False leaves an http(s) link for the WebView to load itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/next"));
        view.destroy();
        // destroy both removes the interface and reaches the WebView's own destroy.
        assertNull(shadowOf(view).getJavascriptInterface(JSBridgeClient.ITEM_CLICK_LISTENER_NAME));
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void otherSchemesOpenByIntentWhenResolvable() {
        CommonWebViewClient client = (CommonWebViewClient) view.getWebViewClient();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=game"));
        // The market link is taken away from the WebView even when no app resolves it, yet no
        // activity starts until one does.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=game"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Registers a resolver for this exact intent, using the helper in JSBridgeClientTest.
        JSBridgeClientTest.makeResolvable(activity, market);
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=game"));
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
