package cn.mibetia.supersdk.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1621566022;

/**
 * Dialog whose static showDialog overloads and instance methods hand their arguments to
 * JniLib1621566022.cV or cL. The Java side holds only the constructors.
 */
public class CustomDialog2 extends Dialog {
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














    /**
     * Each overload packs its arguments into an Object array ending in an Integer that differs per
     * overload. The callee sees only that array, so keep each array's order and its trailing value
     * paired with its signature.
     */
    public static void showDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        JniLib1621566022.cV(new Object[] {context, message, listener, Integer.valueOf(1799)});
    }

    public static void showDialog(Context context, CharSequence message, DialogInterface.OnClickListener firstListener, DialogInterface.OnClickListener secondListener) {
        JniLib1621566022.cV(new Object[] {context, message, firstListener, secondListener, Integer.valueOf(1800)});
    }

    public static void showDialog(Context context, CharSequence message, String buttonText, DialogInterface.OnClickListener listener) {
        JniLib1621566022.cV(new Object[] {context, message, buttonText, listener, Integer.valueOf(1801)});
    }

    public static void showDialog(Context context, CharSequence message, String firstText, DialogInterface.OnClickListener firstListener, String secondText, DialogInterface.OnClickListener secondListener) {
        JniLib1621566022.cV(new Object[] {context, message, firstText, firstListener, secondText, secondListener, Integer.valueOf(1802)});
    }

    /**
     * Same argument list as the PositiveDialogTask constructor.
     */
    public static void showDialog(Context context, String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveListener) {
        JniLib1621566022.cV(new Object[] {context, title, message, positiveText, positiveListener, Integer.valueOf(1803)});
    }

    /**
     * Same argument list as the PositiveNegativeDialogTask constructor, with the negative pair
     * before the positive pair.
     */
    public static void showDialog(Context context, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener negativeListener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        JniLib1621566022.cV(new Object[] {context, title, message, negativeText, negativeListener, positiveText, positiveListener, Integer.valueOf(1804)});
    }

    public void setAutoDismiss(boolean autoDismiss) {
        JniLib1621566022.cV(new Object[] {this, Boolean.valueOf(autoDismiss), Integer.valueOf(1798)});
    }

    /**
     * Overrides Dialog.show without calling super in Java, so nothing here displays the window
     * except the cV call.
     */
    @Override
    public void show() {
        JniLib1621566022.cV(new Object[] {this, Integer.valueOf(1797)});
    }

    /**
     * Holds dialog settings until create(). Each setter returns a DialogBuilder from cL, so calls
     * chain. The dialog tasks in this package call setTitle, setMessage, setCancelable and the
     * button setters, then create().show().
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

        /**
         * The result of cL is cast to CustomDialog2, so any other type coming back throws
         * ClassCastException here.
         */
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
