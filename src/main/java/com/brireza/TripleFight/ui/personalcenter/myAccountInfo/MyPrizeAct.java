/*
 * Lists the prizes the user has claimed, ten per page. Every onResume rebuilds the views, resets
 * the pager and requests page 1; pulling down does the same reset and request, while pulling up
 * requests the pager's next page. Each successful reply is appended to the pager, whose
 * accumulated list feeds the adapter and whose hasMore flag decides whether load-more stays
 * enabled.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.module.record.RecordPageList;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * 已领奖品
 *
 */
public class MyPrizeAct extends BaseActivity implements ResponseCallback,
		LoadListener{
	private PrizeAdapter adapter;
	
	private ExListView listView;

	CustomStatusListView statusView;

	/**
	 * Accumulates pages across replies, and is reset whenever the list restarts from page 1.
	 */
	private PageList pager = new PageList();

	
	private void initView() {
		statusView = (CustomStatusListView)findViewById(R.id.myPrizeLayout);
		adapter = new PrizeAdapter(this, null);
		listView = statusView.getExListView();
		
		listView.setExListViewHeaderTextColor(getResources().getColor(R.color.white));
		// A one-pixel divider in the fightpkline color separates the prize rows.
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.fightpkline)));
		listView.setDividerHeight(1);
		
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		statusView.showProgress();
	}

	@Override
	public void onLoadStart() {
		pager.reset();
		ModuleRegistry.getPaymentModule().fetchCowryList(1, 10, this);
	}

	@Override
	public void onLoadEnd() {
		 // Pulling up for more requests the page after the last one the pager has added.
		 getContentView();
	}
	
	public void inflateSlideMenu() {
		initView();
		pager.reset();

		ModuleRegistry.getPaymentModule().fetchCowryList(1, 10, this);
	}

	public void getContentView() {
		// Uses the same page size of 10 as the page-1 requests.
		ModuleRegistry.getPaymentModule().fetchCowryList(pager.getNextPage(), 10, this);
	}

	@Override
	public void onResponse(Response response) {
		listView.stopRefresh();
		listView.stopLoadMore();

		if (response.isSuccess()) {
			RecordPageList pageList = (RecordPageList) response.getData();
			// The page is appended before the size check, so the check sees every page loaded
			// since the last reset.
			pager.addPage(pageList);
			if (pager.getList().size() > 0) {
				adapter.setItems(pager.getList());
				// Load-more is offered only while the pager reports further pages.
				listView.setPullLoadEnable(pager.hasMore());
				
				statusView.showList();
			}
			else{
				statusView.showEmpty("hi\t!\t" + ModuleRegistry.getUserCenterModule().getUserInfo().getNickname() + "\n您还没有获得任何奖品。加油哦!");
			}
		} else {
			// A full retry screen appears only when nothing is listed yet; otherwise the loaded
			// prizes stay and a toast reports the error.
			if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
				statusView.showRetry("点击刷新", new PrizeRefreshCallback(this));
			} else {
				ToastUtils.show("网络错误，请重试");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prizerecord_lay);
		
		setBackButton(R.id.backButton, R.drawable.backbutton);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so returning to this screen reloads the list from page 1.
		inflateSlideMenu();
	}
}
