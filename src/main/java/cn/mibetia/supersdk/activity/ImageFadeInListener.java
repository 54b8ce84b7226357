/*
 * Listens to the last splash fade-in. When it ends, a JumpToMainTask is posted to the activity's
 * background image view, so jumpToMain runs from the main thread's queue after this callback
 * returns, not inside it. The callbacks reach cV with this listener, the animator and a number.
 * Only the handler for the end event acts; the cancel, repeat and start handlers return null.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;

import com.bangcle.andJni.JniLib1621566022;

class ImageFadeInListener implements Animator.AnimatorListener {
	final SplashActivity activity;

	static {
		JniLib1621566022.register(317, a -> null);
		JniLib1621566022.register(318, a -> {
			SplashActivity.getBackgroundImage(((ImageFadeInListener) a[0]).activity).post(new JumpToMainTask((ImageFadeInListener) a[0]));
			return null;
		});
		JniLib1621566022.register(319, a -> null);
		JniLib1621566022.register(320, a -> null);
	}

	ImageFadeInListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(317)});
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// Also reached after a cancel, since Animator follows onAnimationCancel with
		// onAnimationEnd.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(318)});
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// Called only for animations set to repeat.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(319)});
	}

	@Override
	public void onAnimationStart(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(320)});
	}
}
