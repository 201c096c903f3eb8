/*
 * Base guide step with an enabled flag that starts true, a tooltip overlay field, and an empty
 * show.
 */
package com.brireza.TripleFight.module.appguide;

import com.brireza.TripleFight.module.appguide.supertooltips.ToolTipRelativeLayout;

public class GuideStep {
	protected boolean enabled=true;
	private ToolTipRelativeLayout overlay=null;
	public void show(){
		
	}
}
