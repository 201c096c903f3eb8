/*
 * Two-tab bar inflated from change_tab_layout: setTab swaps each icon between its active and idle
 * image, and a tap sets the tab and then reports its index to the listener. Tab 0 is active from
 * construction.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;

public class TableChangeView extends LinearLayout implements View.OnClickListener {
	private ImageView tabIcon1;
	private ImageView tabIcon2;

	/**
	 * Must be set before the first tap, since onClick calls it without a null check.
	 */
	private TabSelectListener listener;// 自定义接口
	View rootView;

	public TableChangeView(Context context) {

		super(context);
		initView(context);

	}

	public TableChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		rootView = LayoutInflater.from(context).inflate(
				R.layout.change_tab_layout, null);

		tabIcon1 = (ImageView) rootView.findViewById(R.id.img_tab1);
		tabIcon2 = (ImageView) rootView.findViewById(R.id.img_tab2);

		tabIcon1.setOnClickListener(this);
		tabIcon2.setOnClickListener(this);

		setTab(0);

		addView(rootView);

	}

	/**
	 * Indexes other than 0 and 1 leave both icons as they are. The pager listener also calls this,
	 * so it must not call the listener back, or a tap and the page change would loop.
	 */
	public void setTab(int i) {
		switch (i) {
		case 0:
			tabIcon1.setImageResource(R.drawable.pkrecord_born);
			tabIcon2.setImageResource(R.drawable.waitcombo);
			break;
		case 1:
			tabIcon1.setImageResource(R.drawable.change_tab1_normal);
			tabIcon2.setImageResource(R.drawable.ranking_active);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_tab1:
			setTab(0);
			listener.selectTab(0);
			break;
		case R.id.img_tab2:
			setTab(1);
			listener.selectTab(1);
			break;
		default:
			break;
		}
	}

	public void setTableChangeListener(TabSelectListener listener) {
		this.listener = listener;
	}

}
