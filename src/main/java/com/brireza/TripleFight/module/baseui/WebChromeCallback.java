/*
 * Drives the web page view's loading UI. It shows progress until 100, then switches the state
 * layout to the page or an error panel. It also forwards page titles to the title listener.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.juxin.mumu.bean.util.NetworkUtil;
import com.brireza.TripleFight.R;

class WebChromeCallback extends WebChromeClient {
	final WebPageView owner;

	WebChromeCallback(WebPageView webPageView) {
		this.owner = webPageView;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		// Alerts get the default WebView handling.
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			this.owner.progressBar.setVisibility(View.GONE);
			// When loading completes, no network shows the error panel with a retry view. An
			// invalid configured URL shows an invalid-address message; otherwise the page is
			// shown.
			if (!NetworkUtil.isNetworkAvailable()) {
				this.owner.stateLayout.showView(R.id.load_error_layout);
				this.owner.retryView.setVisibility(View.VISIBLE);
				this.owner.retryView.setOnClickListener(new RetryClickListener(this));
			} else if (!URLUtil.isValidUrl(this.owner.url)) {
				this.owner.stateLayout.showView(R.id.load_error_layout);
				this.owner.errorText.setText("无效网址");
			} else {
				this.owner.stateLayout.showView(R.id.common_web_page);
			}
		} else {
			this.owner.progressBar.setVisibility(ProgressBar.VISIBLE);
			this.owner.progressBar.setProgress(progress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (this.owner.titleListener != null)
			this.owner.titleListener.onTitleReceived(title);
	}
}
