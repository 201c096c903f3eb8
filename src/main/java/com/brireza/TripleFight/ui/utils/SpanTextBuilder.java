/*
 * Builds styled text piece by piece. Each appended non-empty string joins one running text and is
 * recorded as a SpanSegment covering its character range, with its own colors and size. build()
 * then copies the text into a SpannableStringBuilder and lays a span over each range for every
 * style given. Callers append first and then build; clear() starts over.
 */
package com.brireza.TripleFight.ui.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanTextBuilder {
	
	private List segments = null;
	private String text = null;
	private int textLength = 0;
	
	public SpanTextBuilder() {
		super();
		segments = new ArrayList();
		this.text = "";
		textLength = 0;
	}

	public void clear(){
		segments.clear();
		this.text = "";
		textLength = 0;
	}
	
	public void append(String text , String foregroundColor , String backgroundColor){
		appendSpan(text, foregroundColor, backgroundColor, null);
	}
	
	public void appendSpan(String text , String foregroundColor , String backgroundColor ,String textSize){
		// Null or empty pieces are dropped, so no zero-length segment is recorded.
		if (TextUtils.isEmpty(text)) {
			return ;
		}
		
		this.text += text;
		SpanSegment segment = new SpanSegment(this);
		segment.foregroundColor = foregroundColor;
		segment.backgroundColor = backgroundColor;
		segment.textSize = textSize;
		// Ranges are half-open and contiguous. Appending "ab" and then "cde" gives [0,2) and
		// [2,5), with a total length of 5.
		segment.start = textLength;
		textLength += text.length();
		segment.end = textLength;
		segments.add(segment);
	}
	
	public SpannableStringBuilder build()
	{
	    SpannableStringBuilder ssb = null;
	    
	    if(TextUtils.isEmpty(text)){
	        // Returns null, not an empty builder, when nothing has been appended.
	        return null;
	    }
	      
	    ssb = new SpannableStringBuilder(text);    
	    for (int i = 0; i < segments.size(); ++i) {
	        SpanSegment segment = (SpanSegment) segments.get(i);
	        if(segment.textSize != null){
	        	// The size string is parsed as an integer in dip (the true argument), so "16"
	        	// means 16dp.
	        	AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(Integer.parseInt(segment.textSize), true);
	        	ssb.setSpan(absoluteSizeSpan, segment.start, segment.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        }
	        if(segment.backgroundColor != null){
	        	BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor(segment.backgroundColor));
	        	ssb.setSpan( backgroundColorSpan , segment.start, segment.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        }
	        if(segment.foregroundColor != null){
	        	try {
	        		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(segment.foregroundColor));
	    	        // EXCLUSIVE_INCLUSIVE lets text later inserted at the segment's end take its
	    	        // foreground color, while size and background spans do not grow. A color
	    	        // string that Color.parseColor rejects leaves the piece without a foreground
	    	        // span.
	    	        ssb.setSpan(foregroundColorSpan, segment.start, segment.end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				} catch (Exception e) {
				}
	        }
	    }
	      
	    return ssb;
	}
}
