/*
 * First step of the splash chain: when the logo's fade-in ends, it calls
 * SplashActivity.startLogoFadeOut for the activity it holds. The end callback also follows a
 * cancel, so a cancelled fade-in still starts the fade-out. The callbacks reach cV with this
 * listener, the animator and a number; the lambdas registered for cancel, repeat and start return
 * null.
 */
package cn.mibetia.supersdk.activity;

import android.animation.Animator;

import com.bangcle.andJni.JniLib1621566022;

class LogoFadeInListener implements Animator.AnimatorListener {
	final SplashActivity activity;

	static {
		JniLib1621566022.register(313, a -> null);
		JniLib1621566022.register(314, a -> {
			SplashActivity.startLogoFadeOut(((LogoFadeInListener) a[0]).activity);
			return null;
		});
		JniLib1621566022.register(315, a -> null);
		JniLib1621566022.register(316, a -> null);
	}

	LogoFadeInListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(313)});
	}

	/**
	 * Animator also calls onAnimationEnd after onAnimationCancel, so this runs whether the
	 * animation finished or was cut short.
	 */
	@Override
	public void onAnimationEnd(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(314)});
	}

	/**
	 * Reached only when the animation's repeat count is non-zero.
	 */
	@Override
	public void onAnimationRepeat(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(315)});
	}

	@Override
	public void onAnimationStart(Animator animator) {
		JniLib1621566022.cV(new Object[]{this, animator, Integer.valueOf(316)});
	}
}
