/*
 * Click listener for a CustomDialog2's positive button. It holds the builder and the dialog it
 * created, so the click handling can use both, and sends its click under 1788.
 */
package cn.mibetia.supersdk.ui.view;

import android.view.View;

import com.bangcle.andJni.JniLib1621566022;

/**
 * Keeps the builder and the dialog it created. A click passes the view, together with this object,
 * on to cV.
 */
class PositiveButtonListener implements View.OnClickListener {
    final CustomDialog2.DialogBuilder builder;
    final CustomDialog2 dialog;

    PositiveButtonListener(CustomDialog2.DialogBuilder builder, CustomDialog2 dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JniLib1621566022.cV(new Object[] {this, view, Integer.valueOf(1788)});
    }
}
