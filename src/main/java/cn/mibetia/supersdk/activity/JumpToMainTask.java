package cn.mibetia.supersdk.activity;

class SplashActivity$2$1 implements Runnable {
    final SplashActivity$2 listener;

    SplashActivity$2$1(SplashActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Reaches the activity through the enclosing listener's field; jumpToMain is
        // package-private for this call.
        this.listener.activity.jumpToMain();
    }
}
