/*
 * Tests the CommonWebChromeClient that CommonWebView.setup(null) installs. File choosing starts a
 * chooser for result with request code 124, and the picked Uri reaches the page's callback through
 * the view's onFileChooserResult. A cancelled pick answers null, results with other request codes
 * are not taken, and a page's permission request is granted for every resource it asks for.
 */
package cn.mibetia.supersdk.ui.view.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWebChromeClientTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final CommonWebView view = new CommonWebView(activity);
    private final List<Object> received = new ArrayList<>();

    private CommonWebChromeClient chromeClient() {
        // setup installs the chrome client; null gives it no WebCallback.
        view.setup(null);
        return (CommonWebChromeClient) view.getWebChromeClient();
    }

    @Test
    public void pickedFileReachesPageThroughTheView() {
        ValueCallback<Uri[]> callback = received::add;
        assertTrue(chromeClient().onShowFileChooser(view, callback, null));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(124, started.requestCode);
        // The started intent is a chooser that wraps the pick intent in EXTRA_INTENT, so the type
        // is read from the wrapped intent.
        assertEquals("*/*", ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://files/1");
        // The view hands the result to the client, which answers with a one-element array holding
        // the result's data Uri.
        view.onFileChooserResult(124, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, (Uri[]) received.get(0));
    }

    @Test
    public void cancelledPickAnswersNullAndOtherCodesAreNotTaken() {
        CommonWebChromeClient client = chromeClient();
        // The older openFileChooser form keeps the accept type it is given and is answered through
        // the same pending callback.
        client.openFileChooser(received::add, "image/*");
        assertEquals("image/*", ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Code 7 is not the chooser's, so the result is refused and the pending callback stays
        // unanswered.
        assertFalse(client.onActivityResult(7, Activity.RESULT_OK, null));
        assertTrue(received.isEmpty());
        // A cancelled result with the chooser's code is still taken and answers the callback once,
        // with null.
        assertTrue(client.onActivityResult(124, Activity.RESULT_CANCELED, null));
        assertEquals(1, received.size());
        assertNull(received.get(0));
    }

    @Test
    public void permissionRequestIsGranted() {
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        List<String[]> granted = new ArrayList<>();
        chromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://example.com");
            }

            @Override
            public String[] getResources() {
                return asked;
            }

            @Override
            public void grant(String[] resources) {
                granted.add(resources);
            }

            @Override
            public void deny() {
            }
        });
        // grant receives exactly the resources the request asked for.
        assertArrayEquals(asked, granted.get(0));
    }
}
