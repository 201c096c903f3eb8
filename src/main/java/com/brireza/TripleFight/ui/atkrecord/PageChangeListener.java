/*
 * Keeps the tab bar in step with swipes: when page 0 or 1 becomes current it highlights the
 * matching tab, and other indexes change nothing. Scroll callbacks are left empty.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.support.v4.view.ViewPager;

//页面切换监听器类
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ComBatAct activity;

	PageChangeListener(ComBatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		switch (index) {
		case 0:
			activity.tableChangeView.setTab(0);
			break;
		case 1:
			activity.tableChangeView.setTab(1);
			break;
		}
	}
}
