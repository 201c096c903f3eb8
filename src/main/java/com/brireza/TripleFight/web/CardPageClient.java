/*
 * A WebViewClient installed on the card page's WebView. It keeps the owning activity and passes
 * page-finished events straight to the default handling.
 */
package com.brireza.TripleFight.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CardPageClient extends WebViewClient {

	final Js2javaActivity activity;

	CardPageClient(Js2javaActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

}
