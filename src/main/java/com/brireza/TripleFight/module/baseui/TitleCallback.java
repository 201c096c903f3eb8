package com.brireza.TripleFight.module.baseui;

/**
 * Receives the page titles that WebChromeCallback forwards from the WebView.
 */
public interface TitleCallback {
	void onTitleReceived(String title);
}
