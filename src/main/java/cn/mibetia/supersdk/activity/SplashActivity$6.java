package cn.mibetia.supersdk.activity;

import android.media.MediaPlayer;

import com.bangcle.andJni.JniLib1621566022;

class SplashActivity$6 implements MediaPlayer.OnInfoListener {
	final SplashActivity activity;

	SplashActivity$6(SplashActivity activity) {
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
