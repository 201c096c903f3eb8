/*
 * Compound list container: inflates a layout with a CustomFrameLayout holding several list
 * variants and empty, progress and error panels, registers seven ids with it, and switches the
 * visible child through showView. Several show methods lead to the same panel: showProgress and
 * showLoading show progress, showEmpty and showNoData show the empty panel, and showError and
 * showRetry show the error panel. showEmpty and showRetry also fill in text, and showRetry wires
 * the reload button to a caller's callback.
 */
package com.brireza.TripleFight.module.baseui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.pulltorefresh.PullToRefreshListView;

public class CustomStatusListView extends LinearLayout {
	private CustomFrameLayout frameLayout;
	private Context context;

	public CustomStatusListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context is stored before initViews, which reads it to get the inflater; the other
		// constructors follow the same order.
		this.context = context;
		initViews();
	}

	public CustomStatusListView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CustomStatusListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View views = inflater.inflate(R.layout.custom_status_listview,this);
		frameLayout = ((CustomFrameLayout) views.findViewById(R.id.custom_status_frame_layout));
		int[] statusViewIds = { 
				R.id.custom_status_pulltorefresh_listview,
				R.id.custom_status_exlistview,
				R.id.custom_status_listview,
				R.id.custom_status_empty_layout, 
				R.id.custom_status_progress_layout,
				R.id.custom_status_error_layout,
				R.id.custom_status_pulltorefresh_listview_new};
		frameLayout.setList(statusViewIds);
	}
	public void showProgress() {
		frameLayout.showView(R.id.custom_status_progress_layout);
	}

	/**
	 * The empty text view is looked up on every call rather than cached, then given the caller's
	 * text after the panel is shown.
	 */
	public void showEmpty(String emptyText) {
		frameLayout.showView(R.id.custom_status_empty_layout);
		TextView textview = (TextView) findViewById(R.id.custom_status_empty_text);
		textview.setText(emptyText);
	}
	
	/**
	 * Also makes the reload button visible and, on each call, replaces its click listener with a
	 * new ListClickHandler bound to this view and the given action.
	 */
	public void showRetry(String retryText, ActionCallback action) {
		frameLayout.showView(R.id.custom_status_error_layout);
		Button button = (Button) findViewById(R.id.custom_status_reload_btn);
		button.setVisibility(View.VISIBLE);
		button.setText(retryText);
		button.setOnClickListener(new ListClickHandler(this, action));
	}

	public void showLoading() {
		frameLayout.showView(R.id.custom_status_progress_layout);
	}

	public void showError() {
		frameLayout.showView(R.id.custom_status_error_layout);
	}

	public void showNoData() {
		frameLayout.showView(R.id.custom_status_empty_layout);
	}
	
	/**
	 * Shows the ExListView variant; no method here switches to the other list ids.
	 */
	public void showList(){
		frameLayout.showView(R.id.custom_status_exlistview);
	}

	public void hideAll(){
		frameLayout.hideAll();
	}
	
	/**
	 * Each getter looks the view up by id on every call and casts it to the type the layout is
	 * expected to declare.
	 */
	public ExListView getExListView() {
		return (ExListView)frameLayout.findViewById(R.id.custom_status_exlistview);
	}
	
	public ListView getListView() {
		return (ListView)frameLayout.findViewById(R.id.custom_status_listview);
	}
	
	public PtrRefreshListView getPtrRefreshListView() {
		return (PtrRefreshListView)frameLayout.findViewById(R.id.custom_status_pulltorefresh_listview_new);
	}
	
	public PullToRefreshListView getPullListView() {
		return (PullToRefreshListView)frameLayout.findViewById(R.id.custom_status_pulltorefresh_listview);
	}
	
	public CustomScollListView getScollListView() {
		return (CustomScollListView)frameLayout.findViewById(R.id.custom_status_noscroll_listview);
	}
}
