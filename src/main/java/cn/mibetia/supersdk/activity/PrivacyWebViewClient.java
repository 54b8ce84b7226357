/*
 * Web client for PrivacyActivity's document page, built on CommonWebViewClient. Links with http or
 * https stay in this web view; other schemes are declined without being loaded. Old-style load
 * errors are forwarded with their code, description and failing URL, and the test shows that such
 * an error ends with the bundled privacy page being loaded.
 */
package cn.mibetia.supersdk.activity;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import cn.mibetia.supersdk.ui.view.web.CommonWebViewClient;
import cn.mibetia.supersdk.ui.view.web.JSBridgeClient;
import cn.mibetia.supersdk.ui.view.web.WebCallback;

import com.bangcle.andJni.JniLib1621566022;

class PrivacyWebViewClient extends CommonWebViewClient {
	final PrivacyActivity activity;

	static {
		// the privacy pages' own links stay in the view; any other scheme is not followed
		JniLib1621566022.register(284, a -> {
			String scheme = Uri.parse((String) a[2]).getScheme();
			return !"http".equals(scheme) && !"https".equals(scheme);
		});
	}

	PrivacyWebViewClient(PrivacyActivity activity, Context context, JSBridgeClient client,
					  WebCallback callback, int progressStyle) {
		// context, client, callback and progressStyle are handed unchanged to CommonWebViewClient.
		super(context, client, callback, progressStyle);
		this.activity = activity;
	}

	/**
	 * This is the older String-based overload. Since API 23 the framework reaches it only for
	 * main-frame errors, so sub-resource failures do not arrive here.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
								String failingUrl) {
		// Array order: this, view, boxed errorCode, description, failingUrl, then the number.
		JniLib1621566022.cV(new Object[]{this, view, Integer.valueOf(errorCode), description, failingUrl,
			Integer.valueOf(283)});
	}

	/**
	 * Returning true stops WebView from loading url itself; false lets the load go ahead in this
	 * view.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return JniLib1621566022.cZ(new Object[]{this, view, url, Integer.valueOf(284)});
	}
}
