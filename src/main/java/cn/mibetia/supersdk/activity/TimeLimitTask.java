/*
 * TimerTask that calls jumpToMain on the held SplashActivity when the timer fires. The call runs
 * on the Timer's own thread, not the main thread.
 */
package cn.mibetia.supersdk.activity;

import com.bangcle.andJni.JniLib1621566022;

import java.util.TimerTask;

class TimeLimitTask extends TimerTask {
	final SplashActivity activity;

	static {
		// the time limit: the splash stalled
		JniLib1621566022.register(329, a -> {
			((TimeLimitTask) a[0]).activity.jumpToMain();
			return null;
		});
	}

	TimeLimitTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JniLib1621566022.cV(new Object[]{this, Integer.valueOf(329)});
	}
}
