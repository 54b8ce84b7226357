/*
 * Implemented by the page host; PrivacyWebViewClient passes one to CommonWebViewClient's
 * constructor unchanged.
 */
package cn.mibetia.supersdk.ui.view.web;

import android.view.animation.Animation;

/** What CommonWebViewClient reports of a page: its start, its finish and the progress fades. */
public interface WebCallback {
    void onWebPageStart();

    void onWebPageFinish();

    void onWebAnimation(Animation animation);
}
