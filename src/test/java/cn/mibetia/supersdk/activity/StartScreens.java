/*
 * Runs the SDK's splash and privacy screens in Robolectric as a standalone program, printing what
 * each one shows and saving PNG screenshots under target/. main runs the single test through
 * JUnitCore and exits with 0 or 1. The test launches SplashActivity from a bare host activity,
 * steps the paused main looper a quarter second at a time and prints each layout change. It then
 * starts PrivacyActivity with PrivacyActivityTest.CONFIG and prints its title and content. Native
 * graphics and the fixed 360x640 dp mdpi screen give the screenshots real pixels at a known size.
 */
package cn.mibetia.supersdk.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the SDK's screens as a game does, with Robolectric as the host (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartScreens {
    public static void main(String[] args) {
        // Makes Robolectric instrument the Android framework jars itself instead of using
        // preinstrumented ones for this direct run.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartScreens.class);
        result.getFailures().forEach(System.out::println);
        // Exit status 1 on any failure lets a script that calls main notice a broken run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startScreens() throws Exception {
        Activity game = Robolectric.setupActivity(Activity.class);
        // as the installer does, grant what the manifest asks for
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        // While the choreographer is paused, frames advance only with idleFor, so each 250 ms step
        // below shows one state of the splash.
        ShadowChoreographer.setPaused(true);
        SplashActivity.start(game);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        String shown = "";
        for (int step = 0; step < 40 && !splash.isFinishing(); step++) {
            for (String layout : new String[] {"logo", "content", "text", "image"}) {
                // shown holds the last layout printed, so a layout is printed once when it becomes
                // visible, not on every step it stays visible.
                if (splash.find("super_splash_" + layout + "_layout").getVisibility() == View.VISIBLE && !layout.equals(shown)) {
                    System.out.println("Splash shows its " + layout + " layout");
                    shown = layout;
                }
            }
            // Step 3 comes after 750 ms of looper time (steps 0 to 2 each idle 250 ms), which is
            // when the splash screenshot is taken.
            if (step == 3) {
                screenshot(splash, "splash");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        System.out.println("Splash ended: " + (splash.isFinishing() ? "finished, the game shows again" : "still showing"));

        PrivacyActivity.start(game, PrivacyActivityTest.CONFIG, "");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The 100 ms idle lets posted main-thread work run before the texts are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("Privacy shows " + ((TextView) privacy.find("super_privacy_title")).getText() + ": "
                + ((TextView) privacy.find("super_privacy_content")).getText());
        screenshot(privacy, "privacy");
        System.out.println("Privacy ended: " + (privacy.isFinishing() ? "finished" : "open for the player's answer"));
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 360x640 px
        // because mdpi is one pixel per dp; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + name + ".png");
    }
}
