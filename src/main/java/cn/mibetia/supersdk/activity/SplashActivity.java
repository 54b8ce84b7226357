package cn.mibetia.supersdk.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.mibetia.supersdk.util.LogUtils;

import com.bangcle.andJni.JniLib1621566022;

import java.io.File;

/**
 * The suppression covers the whole class, so unused-member warnings for all of its fields and
 * methods are hidden.
 */
@SuppressWarnings("unused")
public class SplashActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Image paths sit under the supersdk folder of assets and are written relative to the assets
     * root, with no leading slash.
     */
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
     * Left package-private, not private, so SplashActivity$7 can call videoView.start() directly.
     */
    VideoView videoView;

    private File videoFile;

    private String splashTitle;
    private long startTime;
    private boolean isVideoPrepared;
    private boolean isSkipped;
    private boolean isNavigated;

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

    /**
     * MediaPlayer calls this when playback reaches the end of the source.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        JniLib1621566022.cV(new Object[]{this, player, 338});
    }

    /**
     * savedInstanceState is null on first launch and non-null only after the system recreates the
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 339});
    }

    /**
     * MediaPlayer calls this once the source is prepared and ready to play.
     */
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
     * final and package-private so the Runnable in SplashActivity$2$1 can call it without a
     * bridge.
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

    /**
     * The Bundle is null on a first launch, so restoring must cope with having nothing to read.
     */
    private void restoreState(Bundle savedInstanceState) {
        JniLib1621566022.cV(new Object[]{this, savedInstanceState, 357});
    }

    private void prepareVideo() {
        JniLib1621566022.cV(new Object[]{this, 358});
    }

    /**
     * The result is cast to Bitmap: null passes the cast, any other type throws
     * ClassCastException.
     */
    private Bitmap decodeAsset(String imagePath) {
        return (Bitmap) JniLib1621566022.cL(new Object[]{this, imagePath, 359});
    }

    /**
     * Static bridges give the listener classes access to private views and steps; rename those
     * members only together with these.
     */
    static View access$13800(SplashActivity activity) {
        return activity.logoLayout;
    }

    static void access$13900(SplashActivity activity) {
        activity.startLogoFadeOut();
    }

    static ImageView access$14000(SplashActivity activity) {
        return activity.contentImage;
    }

    static void access$14200(SplashActivity activity) {
        activity.showContentImage();
    }

    static ImageView access$14300(SplashActivity activity) {
        return activity.backgroundImage;
    }

    static void access$14400(SplashActivity activity) {
        activity.showTextImage();
    }

    static void access$14500(SplashActivity activity) {
        activity.showBackgroundImage();
    }

    static View access$14600(SplashActivity activity) {
        return activity.textLayout;
    }

    static View access$14800(SplashActivity activity) {
        return activity.contentLayout;
    }

    static void access$14900(SplashActivity activity) {
        activity.hideViews();
    }

}
