/*
 * Runs a splash sequence and then finishes. After creation it checks the app's requested
 * permissions: when all are granted the splash starts at once, otherwise PermissionsCallback
 * starts it after the request is answered. Starting arms a ten-second limit and then either plays
 * supersdk/splash.mp4 from the app's files over a background image, or steps through four asset
 * images (logo, content, text, background) with fades, skipping any image that does not decode.
 * jumpToMain finishes the activity on its first call only, because video completion, a missing
 * background image and other paths can all reach it. The overrides and private methods hand their
 * work to lambdas registered by number in the static block.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.mibetia.supersdk.util.LogUtils;
import cn.mibetia.supersdk.util.ResourceUtils;

import com.bangcle.andJni.JniLib1621566022;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SplashActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static final String LOGO_IMAGE_PATH = "supersdk/ewan_supersdk_splash_logo.png";
    private static final String CONTENT_IMAGE_PATH = "supersdk/ewan_supersdk_splash_content.png";
    private static final String TEXT_IMAGE_PATH = "supersdk/ewan_supersdk_splash_text.png";
    private static final String BACKGROUND_IMAGE_PATH = "supersdk/ewan_supersdk_splash_image.png";

    private static final String TAG = LogUtils.makeLogTag("SplashActivity");

    private View logoLayout;
    private View contentLayout;
    private View textLayout;
    private View imageLayout;
    private ImageView logoImage;
    private ImageView contentImage;
    private ImageView textImage;
    private ImageView backgroundImage;
    /**
     * Left package-private, not private, so StartVideoTask can call videoView.start() directly.
     */
    VideoView videoView;

    /**
     * Set by restoreState only when the file exists; null selects the image sequence instead of
     * the video.
     */
    private File videoFile;

    private String splashTitle;
    /**
     * Uptime in milliseconds when the splash started. SystemClock.uptimeMillis does not jump with
     * wall-clock changes.
     */
    private long startTime;
    /**
     * Set to true once the player reports the video is prepared.
     */
    private boolean isVideoPrepared;
    private boolean isSkipped;
    /**
     * Guards jumpToMain so that finish runs once even when several paths reach it.
     */
    private boolean isNavigated;

    /** Length of each fade of the splash images. */
    private static final long STEP_MILLIS = 500;
    /** The splash ends after this time whatever state it is in. */
    private static final long TIME_LIMIT_MILLIS = 10000;
    /** A splash video a game may place in its files; none ships. */
    private static final String VIDEO_PATH = "supersdk/splash.mp4";

    static {
        // PermissionsCallback (permissions answered), here as it calls startSplash()
        JniLib1621566022.register(335, a -> {
            ((PermissionsCallback) a[0]).activity.startSplash();
            return null;
        });
        // shouldHideTitleBar and isFullScreen both answer true.
        JniLib1621566022.register(336, a -> true);
        JniLib1621566022.register(337, a -> true);
        // Video completion goes straight to jumpToMain.
        JniLib1621566022.register(338, a -> {
            ((SplashActivity) a[0]).jumpToMain();
            return null;
        });
        // Finds every view before restoreState and startSplash use them. When permissions are
        // missing, startSplash is left to the permission callback.
        JniLib1621566022.register(339, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.superOnCreate((Bundle) a[1]);
            activity.setContentView(ResourceUtils.getLayout(activity, "super_activity_splash"));
            activity.logoLayout = activity.find("super_splash_logo_layout");
            activity.contentLayout = activity.find("super_splash_content_layout");
            activity.textLayout = activity.find("super_splash_text_layout");
            activity.imageLayout = activity.find("super_splash_image_layout");
            activity.logoImage = activity.find("super_splash_logo");
            activity.contentImage = activity.find("super_splash_content");
            activity.textImage = activity.find("super_splash_text");
            activity.backgroundImage = activity.find("super_splash_image");
            activity.videoView = activity.find("super_splash_video");
            activity.restoreState((Bundle) a[1]);
            if (activity.checkPermissions()) {
                activity.startSplash();
            }
            return null;
        });
        // Posts StartVideoTask to the video view's message queue, so playback starts after this
        // prepared callback returns.
        JniLib1621566022.register(340, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.isVideoPrepared = true;
            activity.videoView.post(new StartVideoTask(activity));
            return null;
        });
        // isTransparentStatusBar answers true.
        JniLib1621566022.register(341, a -> true);
        // The image chain starts at the logo; a missing logo image goes straight to the content
        // step.
        JniLib1621566022.register(342, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.step(activity.logoImage, LOGO_IMAGE_PATH, activity::initLogoAnimation, activity::showContentImage);
            return null;
        });
        // Collects the requested permissions that are not yet granted. A null list, as when the
        // manifest requests none, counts as empty and returns true, so the splash starts at once.
        // Otherwise only the missing permissions are requested and false is returned. Example:
        // with three requested and one denied, only that one is requested.
        JniLib1621566022.register(343, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> missing = new ArrayList<>();
            for (String permission : requested == null ? new String[0] : requested) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return true;
            }
            activity.requestPermissions(missing.toArray(new String[0]), new PermissionsCallback(activity));
            return false;
        });
        // Each fade-in passes its own listener, which decides what follows the 500 ms fade.
        JniLib1621566022.register(344, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.fade(activity.logoLayout, 0f, 1f, new LogoFadeInListener(activity));
            return null;
        });
        JniLib1621566022.register(345, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.fade(activity.contentLayout, 0f, 1f, new ContentFadeInListener(activity));
            return null;
        });
        JniLib1621566022.register(346, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.fade(activity.textLayout, 0f, 1f, new TextFadeInListener(activity));
            return null;
        });
        JniLib1621566022.register(347, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.fade(activity.imageLayout, 0f, 1f, new ImageFadeInListener(activity));
            return null;
        });
        // Fades the logo layout from opaque to clear.
        JniLib1621566022.register(348, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.fade(activity.logoLayout, 1f, 0f, new LogoFadeOutListener(activity));
            return null;
        });
        // Only the first call finishes; later calls find isNavigated set and do nothing.
        JniLib1621566022.register(349, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            if (!activity.isNavigated) {
                activity.isNavigated = true;
                activity.finish();
            }
            return null;
        });
        // Content step; a missing content image skips to the text step.
        JniLib1621566022.register(350, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.step(activity.contentImage, CONTENT_IMAGE_PATH, activity::initContentAnimation, activity::showTextImage);
            return null;
        });
        // Text step; a missing text image skips to the background step.
        JniLib1621566022.register(351, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.step(activity.textImage, TEXT_IMAGE_PATH, activity::initTextAnimation, activity::showBackgroundImage);
            return null;
        });
        // Video path: shows the background layout, then sets up the video view.
        JniLib1621566022.register(352, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            // the background image covers the video until its first frame (VideoInfoListener)
            activity.backgroundImage.setImageBitmap(activity.decodeAsset(BACKGROUND_IMAGE_PATH));
            activity.imageLayout.setVisibility(View.VISIBLE);
            activity.prepareVideo();
            return null;
        });
        // Background step, the last one; a missing background image ends the splash through
        // jumpToMain.
        JniLib1621566022.register(353, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.step(activity.backgroundImage, BACKGROUND_IMAGE_PATH, activity::initImageAnimation, activity::jumpToMain);
            return null;
        });
        // Hides all four image layouts so each step starts with none showing; fade then makes only
        // its own layout visible.
        JniLib1621566022.register(354, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            for (View view : new View[] {activity.logoLayout, activity.contentLayout, activity.textLayout, activity.imageLayout}) {
                view.setVisibility(View.GONE);
            }
            return null;
        });
        // The limit is posted on the main looper before either path begins, so it covers both
        // video and images. Example: if the splash starts at uptime 2000 ms, TimeLimitTask is due
        // at 12000 ms.
        JniLib1621566022.register(355, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.startTime = SystemClock.uptimeMillis();
            new Handler(Looper.getMainLooper()).postDelayed(new TimeLimitTask(activity), TIME_LIMIT_MILLIS);
            if (activity.videoFile != null) {
                activity.startVideo();
            } else {
                activity.initAnimations();
            }
            return null;
        });
        // Launches this activity with a plain intent that carries no extras.
        JniLib1621566022.register(356, a -> {
            launch((Context) a[0], new Intent((Context) a[0], SplashActivity.class));
            return null;
        });
        // Looks for the video in the app's internal files directory; a missing file leaves
        // videoFile null, so the image sequence runs.
        JniLib1621566022.register(357, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            File video = new File(activity.getFilesDir(), VIDEO_PATH);
            activity.videoFile = video.exists() ? video : null;
            return null;
        });
        // The prepared, completion and info listeners are set before setVideoPath, so they are in
        // place before the player starts preparing.
        JniLib1621566022.register(358, a -> {
            SplashActivity activity = (SplashActivity) a[0];
            activity.videoView.setVisibility(View.VISIBLE);
            activity.videoView.setOnPreparedListener(activity);
            activity.videoView.setOnCompletionListener(activity);
            activity.videoView.setOnInfoListener(new VideoInfoListener(activity));
            activity.videoView.setVideoPath(activity.videoFile.getPath());
            return null;
        });
        // Decodes an asset image. An IOException, such as a missing file, yields null, and so does
        // a stream BitmapFactory cannot decode; step treats null as a missing image.
        JniLib1621566022.register(359, a -> {
            try (InputStream in = ((SplashActivity) a[0]).getAssets().open((String) a[1])) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        });
    }

    /** Shows the image and runs its animation, or goes on when the image is missing. */
    private void step(ImageView view, String imagePath, Runnable animation, Runnable next) {
        // Hides the layouts first so the previous step's layout is gone before this one shows.
        hideViews();
        Bitmap bitmap = decodeAsset(imagePath);
        view.setImageBitmap(bitmap);
        (bitmap != null ? animation : next).run();
    }

    /**
     * Makes the view visible, then animates its alpha from the first value to the second over
     * STEP_MILLIS.
     */
    private void fade(View view, float from, float to, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(STEP_MILLIS);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Lets the registered lambda reach the superclass onCreate, which it cannot call through
     * super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean shouldHideTitleBar() {
        return JniLib1621566022.cZ(new Object[]{this, 336});
    }

    @Override
    protected boolean isFullScreen() {
        return JniLib1621566022.cZ(new Object[]{this, 337});
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return JniLib1621566022.cZ(new Object[]{this, 341});
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        JniLib1621566022.cV(new Object[]{this, player, 338});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 339});
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        JniLib1621566022.cV(new Object[]{this, player, 340});
    }

    private void initAnimations() {
        JniLib1621566022.cV(new Object[]{this, 342});
    }

    private boolean checkPermissions() {
        return JniLib1621566022.cZ(new Object[]{this, 343});
    }

    private void initLogoAnimation() {
        JniLib1621566022.cV(new Object[]{this, 344});
    }

    private void initContentAnimation() {
        JniLib1621566022.cV(new Object[]{this, 345});
    }

    private void initTextAnimation() {
        JniLib1621566022.cV(new Object[]{this, 346});
    }

    private void initImageAnimation() {
        JniLib1621566022.cV(new Object[]{this, 347});
    }

    private void startLogoFadeOut() {
        JniLib1621566022.cV(new Object[]{this, 348});
    }

    /**
     * final and package-private so JumpToMainTask can call it without a bridge.
     */
    final void jumpToMain() {
        JniLib1621566022.cV(new Object[]{this, 349});
    }

    private void showContentImage() {
        JniLib1621566022.cV(new Object[]{this, 350});
    }

    private void showTextImage() {
        JniLib1621566022.cV(new Object[]{this, 351});
    }

    private void startVideo() {
        JniLib1621566022.cV(new Object[]{this, 352});
    }

    private void showBackgroundImage() {
        JniLib1621566022.cV(new Object[]{this, 353});
    }

    private void hideViews() {
        JniLib1621566022.cV(new Object[]{this, 354});
    }

    private void startSplash() {
        JniLib1621566022.cV(new Object[]{this, 355});
    }

    public static void start(Context context) {
        JniLib1621566022.cV(new Object[]{context, 356});
    }

    private void restoreState(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 357});
    }

    private void prepareVideo() {
        JniLib1621566022.cV(new Object[]{this, 358});
    }

    private Bitmap decodeAsset(String imagePath) {
        return (Bitmap) JniLib1621566022.cL(new Object[]{this, imagePath, 359});
    }

    /**
     * These static accessors give other classes in this package the private views and step
     * methods.
     */
    static View getLogoLayout(SplashActivity activity) {
        return activity.logoLayout;
    }

    static void startLogoFadeOut(SplashActivity activity) {
        activity.startLogoFadeOut();
    }

    static ImageView getContentImage(SplashActivity activity) {
        return activity.contentImage;
    }

    static void showContentImage(SplashActivity activity) {
        activity.showContentImage();
    }

    static ImageView getBackgroundImage(SplashActivity activity) {
        return activity.backgroundImage;
    }

    static void showTextImage(SplashActivity activity) {
        activity.showTextImage();
    }

    static void showBackgroundImage(SplashActivity activity) {
        activity.showBackgroundImage();
    }

    static View getTextLayout(SplashActivity activity) {
        return activity.textLayout;
    }

    static View getContentLayout(SplashActivity activity) {
        return activity.contentLayout;
    }

    static void hideViews(SplashActivity activity) {
        activity.hideViews();
    }

}
