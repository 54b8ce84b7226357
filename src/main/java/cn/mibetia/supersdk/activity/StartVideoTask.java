/*
 * Runnable that calls start on the videoView of the SplashActivity it holds, whenever it is run.
 */
package cn.mibetia.supersdk.activity;

class StartVideoTask implements Runnable {
	final SplashActivity activity;

	StartVideoTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Throws NullPointerException if videoView has not been assigned before this Runnable
		// runs.
		activity.videoView.start();
	}
}
