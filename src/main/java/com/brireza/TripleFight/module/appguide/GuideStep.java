package com.brireza.TripleFight.module.appguide;

import com.brireza.TripleFight.module.baseui.BaseUiPlaceholder;

/**
 * Base for one guide step; subclasses override show() to display it.
 */
public class GuideStep {
	protected boolean enabled=true;
	private BaseUiPlaceholder overlay=null;
	public void show(){
		
	}
}
