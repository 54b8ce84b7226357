package cn.mibetia.supersdk.activity;

class SplashActivity$7 implements Runnable {
	final SplashActivity activity;

	SplashActivity$7(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Throws NullPointerException if videoView has not been assigned before this Runnable
		// runs.
		activity.videoView.start();
	}
}
