/*
 * Dialog button handler that leaves the privacy screen. It finishes PrivacyActivity with
 * RESULT_CANCELED, so the starter learns that consent was not given. onClick forwards this object,
 * the dialog and the boxed which, followed by the number of its registered lambda.
 */
package cn.mibetia.supersdk.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1621566022;

class LeaveButtonListener implements DialogInterface.OnClickListener {
	final PrivacyActivity activity;

	static {
		// leave: the screen closes without consent
		JniLib1621566022.register(285, a -> {
			PrivacyActivity activity = ((LeaveButtonListener) a[0]).activity;
			// setResult has to come before finish for the result to reach the starting activity.
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
			return null;
		});
	}

	LeaveButtonListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	/**
	 * which is BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL for a dialog button, or the item
	 * index for a list dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1621566022.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(285)});
	}
}
