/*
 * Opens a payment card web page in a WebView, using values from the starting intent's extras.
 * onCreate reads the trade number, price and title, and turns on JavaScript. It exposes a JsBridge
 * to page scripts under the name JavaListener and loads a URL built from AppConstants.payHost.
 * onDestroy sends pendingMessage through handler only when both are non-null.
 */
package com.brireza.TripleFight.web;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.setting.AppConstants;

import java.net.URLEncoder;

public class Js2javaActivity extends Activity {

	private WebView webView;
	private JsBridge bridge = new JsBridge();
	
	private Message pendingMessage = null;
	private Handler handler = null;
	
	@Override
	protected void onDestroy() {
		if ((handler != null) && (pendingMessage != null)) {
			handler.sendMessage(pendingMessage);
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_js);
		
		// Precondition: the intent must carry extras, otherwise b is null. A missing title reaches
		// URLEncoder.encode as null.
		Bundle b = this.getIntent().getExtras();
		String orderId = b.getString("tradeNo");
		String money = b.getString("price");
		String orderDesc = b.getString("title");
		this.webView = (WebView) findViewById(R.id.js_web_view);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.addJavascriptInterface(this.bridge, "JavaListener");
		this.webView.setWebViewClient(new CardPageClient(this));
		// The order number and price go into the query as given, without encoding.
		String url = AppConstants.payHost + "user/card?orderNo=" + orderId;
		url += "&payMoney=" + money;
		// Only the title is URL-encoded, with the platform default charset.
		url += "&name=" + URLEncoder.encode(orderDesc);
		Log.d("cocos2d-x debug info", "url: " + url);
		this.webView.loadUrl(url);
		// The bridge gets its listener only after loadUrl has been issued.
		this.bridge.setListener(new ActivityJsListener(this));
	}

}
