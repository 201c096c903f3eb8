/*
 * Holds a numeric code and its text, later formatted into a script notice.
 */
package com.brireza.TripleFight;

public class EventMessage {
	public int code;
	String text;
	
	private EventMessage() {}

	public EventMessage(int code, String text) {
		this.code = code;
		this.text = text;
	}
}
