/*
 * Lists the user's challenge records in a pull-to-refresh list that can show progress, empty and
 * retry states. The initial load and a pull-down refresh both reset the pager and fetch the record
 * list from the payment module in one request. onResponse then shows the records, an empty-state
 * greeting or a retry prompt.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.os.Bundle;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.atkrecord.ArenaRecordList;

import java.util.List;

public class AtkRecordAct extends BaseActivity implements ResponseCallback,
		LoadListener{
	private ExListView listView;

	CustomStatusListView statusView;

	private BattleRecordAdapter adapter;

	private PageList pager = new PageList();

	private void getContentView() {
		statusView = (CustomStatusListView)findViewById(R.id.atkRecordLayout);
		
		// The adapter starts with no items, and getItems stays null or empty until a successful
		// reply fills it; onResponse relies on that to choose between the retry screen and a
		// toast.
		adapter = new BattleRecordAdapter(this, null);
		
		listView = statusView.getExListView();
		 listView.setExListViewHeaderTextColor(getResources().getColor(R.color.white));
		
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// The records arrive in a single request with no paging arguments, so load-more stays off.
		listView.setPullLoadEnable(false);
		
		statusView.showProgress();
	}
	
	@Override
	public void onLoadStart() {
		pager.reset();
		ModuleRegistry.getPaymentModule().fetchAtkRecordList(this);
	}

	@Override
	public void onLoadEnd() {
	}
	
	// -------------------- 请求挑战记录-------------------------//
	public void inflateSlideMenu() {
		pager.reset();

		ModuleRegistry.getPaymentModule().fetchAtkRecordList(this);
	}

	@Override
	public void onResponse(Response response) {
		// Both refresh indicators are stopped first, so the list leaves its loading state whatever
		// the outcome.
		listView.stopRefresh();
		listView.stopLoadMore();

		if (response.isSuccess()) {
			ArenaRecordList pageList = (ArenaRecordList) response.getData();
			// getRecords must not return null on a successful reply, or the size check below
			// throws.
			List recordList = pageList.getRecords();
			
			if (recordList.size() > 0) {
				adapter.setItems(recordList);
				
				statusView.showList();
			}
			else{
				// An empty record list shows a greeting with the user's nickname instead of the
				// list.
				statusView.showEmpty("hi\t!\t" + ModuleRegistry.getUserCenterModule().getUserInfo().getNickname() + "\n您还没有挑战记录!");
			}
		} else {
			// If nothing is listed yet, a full-screen retry replaces the list; if records are
			// already on screen they stay, and only a toast reports the network error.
			if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
				statusView.showRetry("点击刷新", new AtkRecordRetryListener(this));
			} else {
				ToastUtils.show("网络错误，请重试");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.atkrecord_lay);
		
		setBackButton(R.id.backButton, R.drawable.backbutton);
		
		inflateSlideMenu();
		
		getContentView();
	}
}
