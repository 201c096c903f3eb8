/*
 * A RelativeLayout base that keeps its construction Context so that subclasses can inflate a
 * layout resource into themselves with setContentView and read the result back with
 * getContentView.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout {

	private Context context;
	private View contentView;
	

	private AttributeSet attrs;
	private int defStyle;

	public BaseRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		this.defStyle = defStyle;
	}

	public View getContentView() {
		return contentView;
	}
	/**
	 * Inflates with this view as the root, so the children are attached here and the returned View
	 * stored in contentView is this layout itself.
	 */
	public void setContentView(int contentView) {
		this.contentView = ( (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ).inflate( contentView, this);
	}

}
