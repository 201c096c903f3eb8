/*
 * Inflates a web page layout and sets up its WebView with JavaScript, session cookies, progress
 * and error handling, in-view navigation and the "mumu" bridge, then loads the URL. The helper
 * classes read its package-private fields, so those views are found before loading starts.
 */
package com.brireza.TripleFight.module.baseui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;

import org.apache.http.util.EncodingUtils;

public class WebPageView extends LayoutHolder {
	protected String url = "";
	protected String pageTitle = "";
	protected WebView webView;
	protected boolean autoLoad = true;
	protected CustomFrameLayout stateLayout;
	private String postData = "";
	/**
	 * UrlOverrideClient writes it when a page starts, and JsBridge reads it on the JavaScript
	 * interface thread, hence volatile.
	 */
	volatile String pageUrl;
	ProgressBar progressBar;
	TitleCallback titleListener;
	protected TextView errorText;
	protected View retryView;

	protected WebChromeClient chromeClient = new WebChromeCallback(this);

	public WebPageView(Context context, String url, boolean autoLoad,
			String title) {
		super(context);
		this.url = url;
		this.pageTitle = title;
		inflateLayout(R.layout.dialog_charge_layout);
		initWebView(autoLoad);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(boolean autoLoad) {
		this.progressBar = (ProgressBar) findView(R.id.progress_bar);
		this.stateLayout = ((CustomFrameLayout) findView(R.id.state_layout));
		// The state layout switches between these two children: the page and the error panel.
		this.stateLayout.setList(new int[] { R.id.common_web_page, R.id.load_error_layout });
		this.retryView = findView(R.id.retry_view);
		this.errorText = ((TextView) findView(R.id.loading_error_text));
		this.webView = ((WebView) findView(R.id.common_web_page));
		this.webView.getSettings().setDefaultTextEncodingName("utf-8");
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Cookies are set before the first load so that the first request carries the session.
		syncCookies();
		this.webView.setWebChromeClient(chromeClient);
		this.webView.setWebViewClient(new UrlOverrideClient(this));
		this.webView.addJavascriptInterface(new JsBridge(this), "mumu");
		// autoLoad chooses a GET of url; otherwise postData is sent to url as a POST body.
		if (autoLoad)
			webView.loadUrl(url);
		else
			webView.postUrl(url, EncodingUtils.getBytes(postData, "base64"));
	}

	private void syncCookies() {
		// sessionInfo is split on ';' and each piece is set as a cookie for url.
		String[] cookies = App.sessionInfo.split(";");
		for (int i = 0; i < cookies.length; i++) {
			CookieSyncManager.createInstance(getContext());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setCookie(url, cookies[i]);
			CookieSyncManager.getInstance().sync();
		}
	}

	public void setTitleListener(TitleCallback titleListener) {
		this.titleListener = titleListener;
	}
}
