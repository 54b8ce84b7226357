/*
 * Robolectric tests that drive SplashActivity from a bare host Activity. start() launches the
 * splash through SplashActivity.start and builds the intent it recorded, with the choreographer
 * paused. shownUntilFinished then steps the main looper a quarter second at a time and records
 * each change of visible layout. The tests check three things: the four layouts appear in order
 * and the splash finishes; without granted permissions it waits for the permission answer, even
 * past 20 seconds; and after the sequence it finishes only once.
 */
package cn.mibetia.supersdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String[] LAYOUTS = {"super_splash_logo_layout", "super_splash_content_layout",
            "super_splash_text_layout", "super_splash_image_layout"};
    private final Activity game = Robolectric.setupActivity(Activity.class);

    private SplashActivity start() {
        // frames run only as the clock moves, so each step of the splash can be seen
        ShadowChoreographer.setPaused(true);
        SplashActivity.start(game);
        // Building from the intent the host recorded gives the splash exactly the extras
        // SplashActivity.start put on it; setup() runs create, start and resume before the first
        // step.
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private void grantManifestPermissions() {
        // Granting both up front lets the splash start its sequence without asking;
        // waitsForThePermissionAnswerThenRuns leaves them ungranted so that the request is made.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /** The splash layouts shown after each quarter second, until the splash finishes. */
    private static List<String> shownUntilFinished(SplashActivity splash) {
        List<String> shown = new ArrayList<>();
        // 40 steps of 250 ms cap the loop at 10 seconds of looper time, so a splash that never
        // finishes ends the loop and fails the list comparison instead of hanging.
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            for (String layout : LAYOUTS) {
                // A layout is added only when it differs from the last one recorded, so one that
                // stays visible counts once: logo visible at steps 0 to 3, then content, gives
                // [logo, content].
                if (splash.find(layout).getVisibility() == View.VISIBLE
                        && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(layout))) {
                    shown.add(layout);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return shown;
    }

    @Test
    public void runsTheFourImagesInOrderAndFinishes() {
        grantManifestPermissions();
        SplashActivity splash = start();
        assertEquals(List.of(LAYOUTS), shownUntilFinished(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void waitsForThePermissionAnswerThenRuns() {
        SplashActivity splash = start();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.INTERNET));
        // 20 seconds with no answer must not finish the splash, so it is the answer and not a
        // timer that lets the sequence go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(splash.isFinishing());
        // Every permission is denied, and the splash still runs in full: it waits for the answer,
        // not for a grant.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(List.of(LAYOUTS), shownUntilFinished(splash));
    }

    @Test
    public void jumpToMainFinishesOnce() {
        grantManifestPermissions();
        SplashActivity splash = start();
        shownUntilFinished(splash);
        // Clearing the shadow's finishing flag lets the assertion below see any second call to
        // finish().
        shadowOf(splash).resetIsFinishing();
        // the time limit reaches jumpToMain a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(splash.isFinishing());
    }
}
