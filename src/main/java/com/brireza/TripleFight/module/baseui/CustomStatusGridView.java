/*
 * Compound view that inflates a layout holding a CustomFrameLayout with three grid variants plus
 * empty, progress and error panels. The six ids are handed to the frame layout once in initViews,
 * and each show method then asks it to show one of those ids. Callers fetch the grid they need
 * through the getters and fill it themselves, and setNodataText changes the empty panel's text.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.GridViewWithHeaderAndFooter;

public class CustomStatusGridView extends LinearLayout {
	private CustomFrameLayout frameLayout;
	private int[] statusViewIds;
	private TextView nodataTextView;
	private Context context;

	public CustomStatusGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context is stored before initViews because initViews reads this field to get the
		// inflater; all three constructors keep that order.
		this.context = context;
		initViews();
	}

	public CustomStatusGridView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public CustomStatusGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's views directly under this
		// LinearLayout, so the later lookups find them.
		View views = inflater.inflate(R.layout.custom_status_gridview,this);
		frameLayout = ((CustomFrameLayout) views.findViewById(R.id.custom_status_frame_layout));
		// These are the ids passed to setList; every showView call in this class uses an id from
		// this array.
		statusViewIds = new int[] { 
				R.id.custom_status_gridview,
				R.id.custom_status_header_gridview,
				R.id.custom_status_nonscroll_gridview,
				R.id.custom_status_empty_layout,
				R.id.custom_status_progress_layout,
				R.id.custom_status_error_layout};
		frameLayout.setList(statusViewIds);
		// Kept in a field so setNodataText can change the empty-panel text without looking it up
		// again.
		nodataTextView = (TextView)views.findViewById(R.id.custom_status_empty_text);
	}

	public void showLoading() {
		frameLayout.showView(R.id.custom_status_progress_layout);
	}

	public void showError() {
		frameLayout.showView(R.id.custom_status_error_layout);
	}

	public void showEmpty() {
		frameLayout.showView(R.id.custom_status_header_gridview);
	}
	
	/**
	 * Each getter looks the view up by id on every call and casts it, so the cast must match the
	 * type declared in the layout.
	 */
	public GridView getGridView() {
		return (GridView)frameLayout.findViewById(R.id.custom_status_gridview);
	}
	
	public GridViewWithHeaderAndFooter getHeaderGridView() {
		return (GridViewWithHeaderAndFooter)frameLayout.findViewById(R.id.custom_status_header_gridview);
	}
	
	public NonScrollGridView getNoScrollGridView() {
		return (NonScrollGridView)frameLayout.findViewById(R.id.custom_status_nonscroll_gridview);
	}
	
	public void setNodataText(String nodataText) {
		this.nodataTextView.setText(nodataText);
	}
}
