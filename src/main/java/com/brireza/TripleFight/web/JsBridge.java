/*
 * The object exposed to page JavaScript. It only holds the JsListener that the activity sets.
 */
package com.brireza.TripleFight.web;

public class JsBridge {

	private JsListener listener = null;

	public void setListener(JsListener listener) {
		this.listener = listener;
	}


}
