/*
 * Link span for the agreement name inside PrivacyActivity's summary. A tap sets the screen title
 * to the config's agreement name and then switches the activity to its content page. Drawing keeps
 * the paint's link colour but removes the underline. Each override packs this object and its
 * argument into an Object array ending in a number, and the lambda registered under that number in
 * the static block reads them back by index.
 */
package cn.mibetia.supersdk.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bangcle.andJni.JniLib1621566022;

class AgreementLinkSpan extends ClickableSpan {
	final PrivacyActivity activity;

	static {
		JniLib1621566022.register(287, a -> {
			PrivacyActivity activity = ((AgreementLinkSpan) a[0]).activity;
			PrivacyActivity.getTitleText(activity).setText(PrivacyActivity.getConfig(activity).getAgreementName());
			PrivacyActivity.showContentPage(activity);
			return null;
		});
		JniLib1621566022.register(288, a -> {
			TextPaint paint = (TextPaint) a[1];
			paint.setColor(paint.linkColor);
			paint.setUnderlineText(false);
			return null;
		});
	}

	AgreementLinkSpan(PrivacyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Fires only if the TextView showing this span has a movement method that dispatches link
	 * clicks, such as LinkMovementMethod.
	 */
	@Override
	public void onClick(View view) {
		JniLib1621566022.cV(new Object[]{this, view, Integer.valueOf(287)});
	}

	/**
	 * Overrides the default link look of link colour plus underline; that default applies only if
	 * super is called.
	 */
	@Override
	public void updateDrawState(TextPaint paint) {
		JniLib1621566022.cV(new Object[]{this, paint, Integer.valueOf(288)});
	}
}
