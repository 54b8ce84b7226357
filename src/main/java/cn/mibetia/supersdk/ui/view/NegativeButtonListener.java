/*
 * Click listener for a CustomDialog2's negative button. It keeps the builder and the dialog that
 * builder made, so whatever runs on click can reach both, and sends its click under 1789.
 */
package cn.mibetia.supersdk.ui.view;

import android.view.View;

import com.bangcle.andJni.JniLib1621566022;

/**
 * Same shape as PositiveButtonListener: it keeps the builder and its dialog, and onClick hands this
 * object and the view to cV.
 */
class NegativeButtonListener implements View.OnClickListener {
    final CustomDialog2.DialogBuilder builder;
    final CustomDialog2 dialog;

    NegativeButtonListener(CustomDialog2.DialogBuilder builder, CustomDialog2 dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JniLib1621566022.cV(new Object[] {this, view, Integer.valueOf(1789)});
    }
}
