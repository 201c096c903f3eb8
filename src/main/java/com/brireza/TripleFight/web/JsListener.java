/*
 * The callback type handed to JsBridge. It declares no methods.
 */
package com.brireza.TripleFight.web;

public interface JsListener {

	
	
}
