/*
 * When the text fade-in ends, this listener calls SplashActivity.showBackgroundImage for the
 * activity it holds, so the splash goes on even after a cancel. Each Animator callback sends this
 * listener, the animator and a number to cV. The static block registers a lambda per number; the
 * cancel, repeat and start lambdas return null.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;

import com.bangcle.andJni.JniLib1621566022;

class TextFadeInListener implements Animator.AnimatorListener {
	final SplashActivity activity;

	static {
		JniLib1621566022.register(325, a -> null);
		JniLib1621566022.register(326, a -> {
			SplashActivity.showBackgroundImage(((TextFadeInListener) a[0]).activity);
			return null;
		});
		JniLib1621566022.register(327, a -> null);
		JniLib1621566022.register(328, a -> null);
	}

	TextFadeInListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(325)});
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// Animator calls this after onAnimationCancel as well, so it must handle an interrupted
		// animation.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(326)});
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		// Only animations with a repeat count call this.
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(327)});
	}

	@Override
	public void onAnimationStart(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(328)});
	}
}
