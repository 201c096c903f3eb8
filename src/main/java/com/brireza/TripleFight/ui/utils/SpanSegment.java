/*
 * Holds one styled range of SpanTextBuilder text: its offsets plus optional style strings.
 */
package com.brireza.TripleFight.ui.utils;

public class SpanSegment {
	
	int start;
	int end;
	String foregroundColor;
	String backgroundColor;
	String textSize;
	final SpanTextBuilder owner;
	
	public SpanSegment(SpanTextBuilder spanTextBuilder) {
		super();
		this.owner = spanTextBuilder;
	}

}
