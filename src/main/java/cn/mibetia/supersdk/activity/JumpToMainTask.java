/*
 * Runnable posted by ImageFadeInListener; when the view's queue runs it, it calls jumpToMain on
 * the SplashActivity that the listener holds.
 */
package cn.mibetia.supersdk.activity;

class JumpToMainTask implements Runnable {
    final ImageFadeInListener listener;

    JumpToMainTask(ImageFadeInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener's field; jumpToMain is
        // package-private for this call.
        this.listener.activity.jumpToMain();
    }
}
