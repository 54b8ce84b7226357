package cn.mibetia.supersdk.activity;

import com.bangcle.andJni.JniLib1621566022;

import java.util.TimerTask;

class SplashActivity$5 extends TimerTask {
	final SplashActivity activity;

	SplashActivity$5(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JniLib1621566022.cV(new Object[]{this, Integer.valueOf(329)});
	}
}
