/*
 * When run, shows a non-cancelable dialog with a positive button and, when negativeText is
 * non-empty, a negative one, built through CustomDialog2.DialogBuilder from values fixed at
 * construction. CustomDialog2 posts it to the main looper, so the dialog is made on the main
 * thread.
 */
package cn.mibetia.supersdk.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.mibetia.supersdk.util.ResourceUtils;
import cn.mibetia.supersdk.util.StringUtils;

final class PositiveNegativeDialogTask implements Runnable {
    final Context context;
    final String title;
    final CharSequence message;
    final String negativeText;
    final DialogInterface.OnClickListener negativeListener;
    final String positiveText;
    final DialogInterface.OnClickListener positiveListener;

    PositiveNegativeDialogTask(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }

    @Override
    public void run() {
        CustomDialog2.DialogBuilder builder = new CustomDialog2.DialogBuilder(this.context);
        // As in PositiveDialogTask, an empty title becomes the super_warm_tips string resource.
        builder.setTitle(StringUtils.isEmpty(this.title) ? ResourceUtils.getString(this.context, "super_warm_tips") : this.title);
        builder.setMessage(this.message);
        builder.setCancelable(false);
        // With negativeText null or "", the builder's negative fields stay null, create hides that
        // button and negativeListener is dropped, so the result matches a PositiveDialogTask
        // dialog.
        if (!TextUtils.isEmpty(this.negativeText)) {
            builder.setNegativeButton(this.negativeText, this.negativeListener);
        }
        // The positive button is set without a check and stays visible even with empty text.
        builder.setPositiveButton(this.positiveText, this.positiveListener);
        builder.create().show();
    }
}
