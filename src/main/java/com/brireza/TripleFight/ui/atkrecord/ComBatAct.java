/*
 * Two-page combat screen: a ViewPager holds AtkRecordFragment's view at index 0 and
 * RankingFragment's at index 1, under a TableChangeView tab bar. PageChangeListener moves the tab
 * bar when a page is swiped in and TabSwitchListener moves the pager when a tab is tapped, so the
 * two stay in step; page order must match tab order.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComBatAct extends BaseActivity  {

	TableChangeView tableChangeView;
	ViewPager viewPager;
	private List pages;
	private AtkRecordFragment personalRecordTab;
	private RankingFragment rankingTab;
	
	
	private void inflateSlideMenu() {
		// 设置Tab切换监听事件
		tableChangeView.setTableChangeListener(new TabSwitchListener(this));
		
	}

	private void getContentView() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tableChangeView = (TableChangeView) findViewById(R.id.changestate);
		// 往数据容器中添加子视图
		pages = new ArrayList();
		personalRecordTab = new AtkRecordFragment(this);
		rankingTab = new RankingFragment(this);
		pages.add(personalRecordTab.getContentView());
		pages.add(rankingTab.getContentView());
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// 设置ViewPager切换页面监听事件
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.combat);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		getContentView();
		// Must run after getContentView, which assigns tableChangeView; in the other order the
		// listener call hits a null field.
		inflateSlideMenu();
	}
}
