/*
 * WebView that logs a debug line at the dispatch, intercept and handle stages of each touch event,
 * then defers to WebView unchanged, so every return value is WebView's own.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {
	/**
	 * Log tag shared by all three touch methods.
	 */
	String TAG = "VerticalScrollview";
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		Log.d(TAG, "webview dispatchTouchEvent ");
		return super.dispatchTouchEvent(event);
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		Log.d(TAG, "webview onInterceptTouchEvent ");
		return super.onInterceptTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		Log.d(TAG, "webview onTouchEvent ");
		return super.onTouchEvent(event);
	}
}
