/*
 * When the logo's fade-out ends, this listener calls SplashActivity.showContentImage for the
 * activity it holds, so the splash moves on whether the fade-out finished or was cancelled. Each
 * Animator callback sends this listener, the animator and its own number to cV. The static block
 * registers one lambda per number; the cancel, repeat and start lambdas return null.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;

import com.bangcle.andJni.JniLib1621566022;

class LogoFadeOutListener implements Animator.AnimatorListener {
	final SplashActivity activity;

	static {
		JniLib1621566022.register(331, a -> null);
		JniLib1621566022.register(332, a -> {
			SplashActivity.showContentImage(((LogoFadeOutListener) a[0]).activity);
			return null;
		});
		JniLib1621566022.register(333, a -> null);
		JniLib1621566022.register(334, a -> null);
	}

	LogoFadeOutListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(331)});
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// A cancel is followed by this call too, so it runs for both a finished and an interrupted
		// animation.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(332)});
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// Fires only when the animation repeats.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(333)});
	}

	@Override
	public void onAnimationStart(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(334)});
	}
}
