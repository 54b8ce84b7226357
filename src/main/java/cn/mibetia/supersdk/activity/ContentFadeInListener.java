/*
 * Listens to a SplashActivity fade-in, and when that animation ends it calls
 * SplashActivity.showTextImage to move the splash sequence on by one step. Each Animator callback
 * sends this listener, the animator and a number to cV. The static block registers a lambda under
 * each number; only the end handler acts, and the cancel, repeat and start lambdas return null.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;

import com.bangcle.andJni.JniLib1621566022;

class ContentFadeInListener implements Animator.AnimatorListener {
	final SplashActivity activity;

	static {
		JniLib1621566022.register(321, a -> null);
		JniLib1621566022.register(322, a -> {
			SplashActivity.showTextImage(((ContentFadeInListener) a[0]).activity);
			return null;
		});
		JniLib1621566022.register(323, a -> null);
		JniLib1621566022.register(324, a -> null);
	}

	ContentFadeInListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(321)});
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// Runs both on normal finish and after cancel, because a cancelled Animator still reports
		// its end.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(322)});
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// Never reached unless the repeat count is above zero or infinite.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(323)});
	}

	@Override
	public void onAnimationStart(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(324)});
	}
}
