/*
 * Dialog button handler for staying on the privacy screen. Its registered lambda returns null, so
 * a press leaves PrivacyActivity open, and the test shows that only the dialog closes.
 */
package cn.mibetia.supersdk.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1621566022;

class StayButtonListener implements DialogInterface.OnClickListener {
	final PrivacyActivity activity;

	static {
		// stay: the dialog closes itself and the screen stays
		JniLib1621566022.register(286, a -> null);
	}

	StayButtonListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	/**
	 * which identifies the pressed button by its DialogInterface constant, or gives the chosen
	 * index in a list dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1621566022.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(286)});
	}
}
