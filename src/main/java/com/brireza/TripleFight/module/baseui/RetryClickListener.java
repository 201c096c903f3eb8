/*
 * Reloads the web page view's configured URL when the retry view, shown after a no-network error,
 * is clicked.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final WebChromeCallback owner;

	RetryClickListener(WebChromeCallback webChromeCallback) {
		owner = webChromeCallback;
	}

	@Override
	public void onClick(View view) {
		owner.owner.webView.loadUrl(this.owner.owner.url);
	}
}
