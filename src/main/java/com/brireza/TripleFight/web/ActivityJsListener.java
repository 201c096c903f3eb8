/*
 * Wraps a Js2javaActivity as the JsListener that the activity attaches to its JsBridge.
 */
package com.brireza.TripleFight.web;

class ActivityJsListener implements JsListener {

	final Js2javaActivity activity;

	ActivityJsListener(Js2javaActivity activity) {
		this.activity = activity;

	}
}
