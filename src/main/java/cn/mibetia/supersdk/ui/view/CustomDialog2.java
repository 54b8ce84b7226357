/*
 * Shows a dialog built from the layout named super_dialog, with a title, a message and one or two
 * text buttons. The public methods pack their arguments, with a numeric id last, into an array for
 * JniLib1621566022, and the static block registers under that id a lambda that reads the same
 * slots. DialogBuilder's setters fill builder fields, and create turns those fields into a dialog
 * whose buttons go through press. The showDialog overloads without a title forward to the titled
 * ones with a null title and button text from string resources. The titled ones post a
 * PositiveDialogTask or PositiveNegativeDialogTask to the main thread, which drives the builder.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.mibetia.supersdk.util.ResourceUtils;

import com.bangcle.andJni.JniLib1621566022;

/**
 * Dialog whose static showDialog overloads and instance methods hand their arguments to
 * JniLib1621566022.cV or cL, whose bodies the static block below registers.
 */
public class CustomDialog2 extends Dialog {
    /**
     * Read only by press, after the button's listener has run. Create sets it, so what counts is
     * the last setAutoDismiss call made on the built dialog.
     */
    private boolean autoDismiss;

    public CustomDialog2(Context context) {
        super(context);
    }

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    protected CustomDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    static {
        // with PositiveButtonListener and NegativeButtonListener, which read the builder
        JniLib1621566022.register(1788, a -> {
            PositiveButtonListener listener = (PositiveButtonListener) a[0];
            // A press reaches press with the listener stored by setPositiveButton and with
            // BUTTON_POSITIVE, so one OnClickListener shared by both buttons can tell them apart
            // through its which argument.
            listener.dialog.press(listener.builder.positiveListener, DialogInterface.BUTTON_POSITIVE);
            return null;
        });
        JniLib1621566022.register(1789, a -> {
            NegativeButtonListener listener = (NegativeButtonListener) a[0];
            listener.dialog.press(listener.builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return null;
        });
        // Bodies 1790 to 1795 copy the passed values into builder fields and return the builder
        // from slot 0, which lets the setters be chained. Calling a setter twice keeps only the
        // last values.
        JniLib1621566022.register(1790, a -> {
            ((DialogBuilder) a[0]).cancelable = (Boolean) a[1];
            return a[0];
        });
        JniLib1621566022.register(1791, a -> {
            ((DialogBuilder) a[0]).canceledOnTouchOutside = (Boolean) a[1];
            return a[0];
        });
        // A null listener is allowed here: press then skips the call and only dismisses, if
        // autoDismiss is set.
        JniLib1621566022.register(1792, a -> {
            ((DialogBuilder) a[0]).positiveText = (String) a[1];
            ((DialogBuilder) a[0]).positiveListener = (DialogInterface.OnClickListener) a[2];
            return a[0];
        });
        JniLib1621566022.register(1793, a -> {
            ((DialogBuilder) a[0]).title = (String) a[1];
            return a[0];
        });
        JniLib1621566022.register(1794, a -> {
            ((DialogBuilder) a[0]).negativeText = (String) a[1];
            ((DialogBuilder) a[0]).negativeListener = (DialogInterface.OnClickListener) a[2];
            return a[0];
        });
        JniLib1621566022.register(1795, a -> {
            ((DialogBuilder) a[0]).message = (CharSequence) a[1];
            return a[0];
        });
        // Each create call builds a new dialog from the builder's current fields, so one builder
        // can make several dialogs. The button listeners keep the builder itself, and press reads
        // its listener fields at click time, so a later setPositiveButton or setNegativeButton
        // changes what an already built dialog calls.
        JniLib1621566022.register(1796, a -> {
            DialogBuilder builder = (DialogBuilder) a[0];
            CustomDialog2 dialog = new CustomDialog2(builder.context);
            // The no-title feature must be requested before setContentView; Android rejects window
            // features requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(ResourceUtils.getLayout(builder.context, "super_dialog"));
            // setText with a null title or message shows no text.
            dialog.findText("super_dialog_title").setText(builder.title);
            dialog.findText("super_dialog_message").setText(builder.message);
            TextView negative = dialog.findText("super_dialog_negative");
            negative.setText(builder.negativeText);
            // The negative button is hidden when its text is null or empty, which is how the
            // one-button dialogs come out. Create never hides the positive button, even when it
            // has no text.
            negative.setVisibility(TextUtils.isEmpty(builder.negativeText) ? View.GONE : View.VISIBLE);
            negative.setOnClickListener(new NegativeButtonListener(builder, dialog));
            TextView positive = dialog.findText("super_dialog_positive");
            positive.setText(builder.positiveText);
            positive.setOnClickListener(new PositiveButtonListener(builder, dialog));
            // Both flags are false in a new builder, so a dialog whose builder never set them
            // can't be closed by the back key or by a touch outside.
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            // Built dialogs close on a press unless told otherwise.
            dialog.autoDismiss = true;
            return dialog;
        });
        // Show is overridden to go through id 1797, so this body reaches Dialog.show through
        // superShow; calling show from here would only re-enter the override.
        JniLib1621566022.register(1797, a -> {
            ((CustomDialog2) a[0]).superShow();
            return null;
        });
        // After setAutoDismiss(false) the dialog stays open after a press, so the caller's
        // listener must dismiss it itself.
        JniLib1621566022.register(1798, a -> {
            ((CustomDialog2) a[0]).autoDismiss = (Boolean) a[1];
            return null;
        });
        // Gives the single button the super_confirm string as its text. The call goes on to the
        // titled overload with a null title, which PositiveDialogTask replaces with the
        // super_warm_tips string.
        JniLib1621566022.register(1799, a -> {
            Context context = (Context) a[0];
            showDialog(context, null, (CharSequence) a[1], ResourceUtils.getString(context, "super_confirm"),
                    (DialogInterface.OnClickListener) a[2]);
            return null;
        });
        // firstListener goes with the super_cancel button, the negative one, and secondListener
        // goes with the super_confirm button, the positive one.
        JniLib1621566022.register(1800, a -> {
            Context context = (Context) a[0];
            showDialog(context, null, (CharSequence) a[1], ResourceUtils.getString(context, "super_cancel"),
                    (DialogInterface.OnClickListener) a[2], ResourceUtils.getString(context, "super_confirm"),
                    (DialogInterface.OnClickListener) a[3]);
            return null;
        });
        // Like body 1799, but the single button carries the caller's text.
        JniLib1621566022.register(1801, a -> {
            showDialog((Context) a[0], null, (CharSequence) a[1], (String) a[2], (DialogInterface.OnClickListener) a[3]);
            return null;
        });
        // firstText and firstListener become the negative button, and secondText and
        // secondListener the positive one. An empty firstText leaves only the positive button.
        JniLib1621566022.register(1802, a -> {
            showDialog((Context) a[0], null, (CharSequence) a[1], (String) a[2], (DialogInterface.OnClickListener) a[3],
                    (String) a[4], (DialogInterface.OnClickListener) a[5]);
            return null;
        });
        // The titled overloads only post a task to the main looper and return, so they can be
        // called from any thread. The dialog is built and shown later, when the main thread runs
        // the task, and the caller gets no reference to it.
        JniLib1621566022.register(1803, a -> {
            new Handler(Looper.getMainLooper()).post(new PositiveDialogTask((Context) a[0], (String) a[1],
                    (CharSequence) a[2], (String) a[3], (DialogInterface.OnClickListener) a[4]));
            return null;
        });
        JniLib1621566022.register(1804, a -> {
            new Handler(Looper.getMainLooper()).post(new PositiveNegativeDialogTask((Context) a[0], (String) a[1],
                    (CharSequence) a[2], (String) a[3], (DialogInterface.OnClickListener) a[4], (String) a[5],
                    (DialogInterface.OnClickListener) a[6]));
            return null;
        });
    }

    /**
     * Looks a view up by its resource id name in the dialog's content. findViewById gives null
     * when the id is absent, so a layout lacking one of the four names makes create throw on the
     * following setText.
     */
    private TextView findText(String idName) {
        return findViewById(ResourceUtils.getId(getContext(), idName));
    }

    /**
     * The listener runs first, while the dialog is still showing; the dismiss follows only when
     * autoDismiss is set.
     */
    private void press(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    /**
     * Gives body 1797 a way to reach Dialog.show, since show itself is overridden.
     */
    private void superShow() {
        super.show();
    }

    public static void showDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        JniLib1621566022.cV(new Object[] {context, message, listener, Integer.valueOf(1799)});
    }

    /**
     * A call with null as the third argument matches both this overload and the next one, so it
     * won't compile without a cast to String or to OnClickListener.
     */
    public static void showDialog(Context context, CharSequence message, DialogInterface.OnClickListener firstListener, DialogInterface.OnClickListener secondListener) {
        JniLib1621566022.cV(new Object[] {context, message, firstListener, secondListener, Integer.valueOf(1800)});
    }

    public static void showDialog(Context context, CharSequence message, String buttonText, DialogInterface.OnClickListener listener) {
        JniLib1621566022.cV(new Object[] {context, message, buttonText, listener, Integer.valueOf(1801)});
    }

    /**
     * The first text and listener form the negative button, and the second pair forms the positive
     * one.
     */
    public static void showDialog(Context context, CharSequence message, String firstText, DialogInterface.OnClickListener firstListener, String secondText, DialogInterface.OnClickListener secondListener) {
        JniLib1621566022.cV(new Object[] {context, message, firstText, firstListener, secondText, secondListener, Integer.valueOf(1802)});
    }

    public static void showDialog(Context context, String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        JniLib1621566022.cV(new Object[] {context, title, message, positiveText, positiveListener, Integer.valueOf(1803)});
    }

    /**
     * The negative pair comes before the positive pair here. An empty negativeText drops the
     * negative button together with its listener.
     */
    public static void showDialog(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        JniLib1621566022.cV(new Object[] {context, title, message, negativeText, negativeListener, positiveText, positiveListener, Integer.valueOf(1804)});
    }

    /**
     * Create has already set the flag to true, so only calls made after create change how a press
     * behaves.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        JniLib1621566022.cV(new Object[] {this, Boolean.valueOf(autoDismiss), Integer.valueOf(1798)});
    }

    @Override
    public void show() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(1797)});
    }

    /**
     * Holds the dialog settings. The fields are written only by setter bodies 1790 to 1795 and
     * read by create and by the button listeners, with no checks on any value.
     */
    static class DialogBuilder {
        private String title;
        private Context context;
        private boolean cancelable;
        private CharSequence message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private boolean canceledOnTouchOutside;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialog2 create() {
            return (CustomDialog2) JniLib1621566022.cL(new Object[] {this, Integer.valueOf(1796)});
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, Boolean.valueOf(cancelable), Integer.valueOf(1790)});
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, Boolean.valueOf(cancel), Integer.valueOf(1791)});
        }

        public DialogBuilder setMessage(CharSequence message) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, message, Integer.valueOf(1795)});
        }

        public DialogBuilder setNegativeButton(String s, DialogInterface.OnClickListener listener) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, s, listener, Integer.valueOf(1794)});
        }

        public DialogBuilder setPositiveButton(String s, DialogInterface.OnClickListener listener) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, s, listener, Integer.valueOf(1792)});
        }

        public DialogBuilder setTitle(String title) {
            return (DialogBuilder) JniLib1621566022.cL(new Object[] {this, title, Integer.valueOf(1793)});
        }
    }
}
