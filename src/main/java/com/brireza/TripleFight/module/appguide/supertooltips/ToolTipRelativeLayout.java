/*
 * A RelativeLayout subclass that adds no behaviour of its own; its three constructors pass the
 * context, attributes and default style straight to the matching RelativeLayout constructors.
 */
package com.brireza.TripleFight.module.appguide.supertooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ToolTipRelativeLayout extends RelativeLayout {

	public ToolTipRelativeLayout(Context context) {
		super(context);
	}

	public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolTipRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
