/*
 * When run, opens its URL with ACTION_VIEW if some app can handle it, and otherwise does nothing;
 * JSBridgeClient posts it to the main looper.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlTask implements Runnable {
    final String url;
    final Context context;

    OpenUrlTask(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The check keeps startActivity from throwing ActivityNotFoundException for a URL that no
        // app handles.
        if (JSBridgeClient.canResolveIntent(context, intent)) {
            context.startActivity(intent);
        }
    }
}
