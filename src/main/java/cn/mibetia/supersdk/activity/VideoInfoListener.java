/*
 * Hides the splash's background image once the video shows its first frame. onInfo forwards the
 * player, what and extra to cV, and the registered lambda decides whether the event counts as
 * handled.
 */
package cn.mibetia.supersdk.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.bangcle.andJni.JniLib1621566022;

class VideoInfoListener implements MediaPlayer.OnInfoListener {
	final SplashActivity activity;

	static {
		// the video's first frame is on screen: the background image that covered it goes
		JniLib1621566022.register(330, a -> {
			// a[2] is what; extra, at a[3], is ignored. Every other info code returns false, and
			// the image stays as it is.
			boolean firstFrame = (Integer) a[2] == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
			if (firstFrame) {
				SplashActivity.getBackgroundImage(((VideoInfoListener) a[0]).activity).setVisibility(View.GONE);
			}
			return firstFrame;
		});
	}

	VideoInfoListener(SplashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true reports the info event as handled; false leaves it unhandled.
	 */
	@Override
	public boolean onInfo(MediaPlayer player, int what, int extra) {
		return JniLib1621566022.cZ(new Object[]{this, player, Integer.valueOf(what),
			Integer.valueOf(extra), Integer.valueOf(330)});
	}
}
