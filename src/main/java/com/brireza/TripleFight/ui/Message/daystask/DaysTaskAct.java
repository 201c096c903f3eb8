/*
 * Shows the daily task list: onCreate builds the list, then the chat module is asked for the tasks
 * at start and again on every resume, and onResponse picks the list, empty or error layout from
 * the reply. Load-more ends in a toast, since a non-empty reply switches load-more off.
 */
package com.brireza.TripleFight.ui.Message.daystask;

import android.os.Bundle;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.activity2.ActivityList;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;

public class DaysTaskAct extends BaseActivity implements ResponseCallback
		, LoadListener {
	private ExListView mLvNews;
	private CustomStatusListView listView;
	private DaysTaskAdapter adapter;
	private ActivityList data;

	/**
	 * Builds the list before any request so onResponse has an adapter to fill; the adapter starts
	 * with no items, pull-to-refresh is off, and the progress layout stays up until the first
	 * reply.
	 */
	private void inflateSlideMenu() {
		listView = (CustomStatusListView)findViewById(R.id.pull_refresh_exlist_listview);	
		adapter = new DaysTaskAdapter(this,null);
		mLvNews = listView.getExListView();
		mLvNews.setAdapter(adapter);
		mLvNews.setXListViewListener(this);
		mLvNews.setPullRefreshEnable(false);
		listView.showProgress();
		onLoadStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daystask);		
		setBackButton(R.id.back, R.drawable.btnback);
		inflateSlideMenu();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Fetches again on each return to the screen, so a task finished elsewhere shows its new
		// state.
		ModuleRegistry.getChatModule().getShareList((ResponseCallback) this);
	}

	@Override
	public void onResponse(Response result) {
		// A non-empty list fills the adapter and turns load-more off, since the whole list came in
		// one reply. An empty list shows a notice, and a failed reply shows the error layout.
		if (result.isSuccess()) {
			data = (ActivityList) result.getData();
			if (data.getItems().size() > 0) {
				adapter.setItems(data.getItems());
				mLvNews.setPullLoadEnable(false);
				listView.showList();
				mLvNews.stopRefresh();
			}else{
				listView.showEmpty("暂时没有任务，等待任务更新");
				return;
			}
		} else {
			listView.showError();
			return;
		}
	}

	@Override
	public void onLoadStart() {
		ModuleRegistry.getChatModule().getShareList((ResponseCallback) this);
	}

	@Override
	public void onLoadEnd() {
		// Tells the user there is nothing more instead of fetching, since a reply carries the
		// whole list.
		ToastUtils.show("没有更多任务");
	}
}
