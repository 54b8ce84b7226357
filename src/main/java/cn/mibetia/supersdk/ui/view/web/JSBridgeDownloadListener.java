/*
 * Turns DownloadTask events into feedback for the user through bodies registered in
 * JSBridgeClient. A download start shows a short toast, and both message variants show the given
 * message as a long toast. A finish starts an ACTION_VIEW of the saved file and shows a short
 * toast.
 */
package cn.mibetia.supersdk.ui.view.web;

import cn.mibetia.supersdk.util.download.DownloadListener;
import cn.mibetia.supersdk.util.download.DownloadTask;

import com.bangcle.andJni.JniLib1621566022;

final class JSBridgeDownloadListener implements DownloadListener {
    @Override
    public void onStarted(DownloadTask task) {
        JniLib1621566022.cV(new Object[]{this, task, Integer.valueOf(1924)});
    }

    @Override
    public void onStarted(DownloadTask task, String message) {
        JniLib1621566022.cV(new Object[]{this, task, message, Integer.valueOf(1925)});
    }

    @Override
    public void onFinished(DownloadTask task) {
        JniLib1621566022.cV(new Object[]{this, task, Integer.valueOf(1926)});
    }

    @Override
    public void onFinished(DownloadTask task, String message) {
        JniLib1621566022.cV(new Object[]{this, task, message, Integer.valueOf(1927)});
    }
}
