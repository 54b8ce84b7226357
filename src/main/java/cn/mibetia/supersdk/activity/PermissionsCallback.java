package cn.mibetia.supersdk.activity;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1621566022;

class SplashActivity$9 implements SimpleCallback {
    final SplashActivity activity;

    SplashActivity$9(SplashActivity activity) {
        this.activity = activity;
    }

    public void onResult(Boolean result) {
        JniLib1621566022.cV(new Object[]{this, result, Integer.valueOf(335)});
    }

    @Override
    public void callback(Object result) {
        this.onResult((Boolean) result);
    }
}
