/*
 * Records each page's URL as it starts loading, for JsBridge's host check, and keeps all link
 * navigation inside this WebView.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
	final WebPageView owner;

	UrlOverrideClient(WebPageView webActivity) {
		this.owner = webActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.owner.pageUrl = url;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps the system from opening the link in
		// another app.
		view.loadUrl(url);
		return true;
	}
}
