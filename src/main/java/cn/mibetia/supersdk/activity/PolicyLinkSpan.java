/*
 * Link span for the policy name inside PrivacyActivity's summary. A tap sets the screen title to
 * the config's policy name and then switches the activity to its content page; the test shows the
 * policy URL loading there. Drawing keeps the paint's link colour without an underline. Each
 * override packs this object, its argument and a number, and the lambda registered under that
 * number reads them back by index.
 */
package cn.mibetia.supersdk.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bangcle.andJni.JniLib1621566022;

class PolicyLinkSpan extends ClickableSpan {
	final PrivacyActivity activity;

	static {
		JniLib1621566022.register(289, a -> {
			PrivacyActivity activity = ((PolicyLinkSpan) a[0]).activity;
			PrivacyActivity.getTitleText(activity).setText(PrivacyActivity.getConfig(activity).getPolicyName());
			PrivacyActivity.showContentPage(activity);
			return null;
		});
		JniLib1621566022.register(290, a -> {
			TextPaint paint = (TextPaint) a[1];
			paint.setColor(paint.linkColor);
			paint.setUnderlineText(false);
			return null;
		});
	}

	PolicyLinkSpan(PrivacyActivity activity) {
		this.activity = activity;
	}

	/**
	 * Click arrives only when the hosting TextView dispatches link clicks, for example through
	 * LinkMovementMethod.
	 */
	@Override
	public void onClick(View view) {
		JniLib1621566022.cV(new Object[]{this, view, Integer.valueOf(289)});
	}

	/**
	 * Takes over the span's styling; the default colour and underline apply only through a call to
	 * super.
	 */
	@Override
	public void updateDrawState(TextPaint paint) {
		JniLib1621566022.cV(new Object[]{this, paint, Integer.valueOf(290)});
	}
}
