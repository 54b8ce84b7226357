/*
 * When run, shows a one-button dialog built through CustomDialog2.DialogBuilder from values fixed
 * at construction. CustomDialog2 posts it to the main looper, so the dialog is made on the main
 * thread.
 */
package cn.mibetia.supersdk.ui.view;

import android.content.Context;
import android.content.DialogInterface;

import cn.mibetia.supersdk.util.ResourceUtils;
import cn.mibetia.supersdk.util.StringUtils;

final class PositiveDialogTask implements Runnable {
    final Context context;
    final String title;
    final CharSequence message;
    final String positiveText;
    final DialogInterface.OnClickListener positiveListener;

    PositiveDialogTask(Context context, String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }

    @Override
    public void run() {
        CustomDialog2.DialogBuilder builder = new CustomDialog2.DialogBuilder(this.context);
        // A title that StringUtils.isEmpty reports as empty is replaced by the super_warm_tips
        // string resource, so the title slot isn't left blank.
        builder.setTitle(StringUtils.isEmpty(this.title) ? ResourceUtils.getString(this.context, "super_warm_tips") : this.title);
        builder.setMessage(this.message);
        // The dialog is not cancelable, so the back key can't close it; a press on the button
        // closes it through the dialog's autoDismiss.
        builder.setCancelable(false);
        builder.setPositiveButton(this.positiveText, this.positiveListener);
        builder.create().show();
    }
}
