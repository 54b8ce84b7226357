/*
 * Receives the splash screen's permission result and forwards it, with this object, to cV under a
 * fixed number.
 */
package cn.mibetia.supersdk.activity;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1621566022;

class PermissionsCallback implements SimpleCallback {
    final SplashActivity activity;

    PermissionsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onResult(Boolean result) {
        JniLib1621566022.cV(new Object[]{this, result, Integer.valueOf(335)});
    }

    @Override
    public void callback(Object result) {
        // The cast expects a Boolean, which BaseActivity supplies; any other type throws
        // ClassCastException.
        this.onResult((Boolean) result);
    }
}
