/*
 * Ranking page of the combat screen, built as a LayoutHolder rather than a platform fragment. It
 * fetches pages of 10 from the payment module's last-week list, gathers them in a PageList, and
 * gives the whole gathered list to CombatRankAdapter after each successful non-empty reply.
 * Pull-to-refresh resets and asks for page 1; load-more asks for the next page and stays on only
 * while the PageList has more.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.module.center.ranking.RankingPage;

import java.util.List;

public class RankingFragment extends LayoutHolder implements ResponseCallback,
		LoadListener {
	private ExListView mListView;
	private PageList data = new PageList();
	private CombatRankAdapter adapter;
	private View headerView; // 排行榜header
	private CustomStatusListView statusListView;
	/**
	 * Design size of the header art; the header keeps this aspect ratio at any screen width.
	 */
	private float designWidth = 720f, designHeight = 323f;
	private ImageView headerBanner;

	public RankingFragment(Context context) {
		super(context);
		inflateLayout(R.layout.all_ranking_tab);
		headerView = createHeader();
		initList();
	}


	private void initList() {
		statusListView = (CustomStatusListView) findView(R.id.pk_refresh_exlist_listview);
		adapter = new CombatRankAdapter(context, null);

		mListView = statusListView.getExListView();
		mListView.addHeaderView(headerView);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(new RankItemClickListener());
		// The first page is requested at construction, and the reply arrives in onResponse.
		ModuleRegistry.getPaymentModule().fetchLastWeekList(1, 10, this);
		statusListView.showProgress();
	}

	// header高度按屏幕宽度与设计稿宽度的比例缩放
	private View createHeader() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View header = inflater.inflate(R.layout.all_ranking_list_header, null);
		headerBanner = (ImageView) header.findViewById(R.id.all_ranking_card);
		// A 1080-pixel screen gives 1080/720 = 1.5 and a height of (int)(1.5 × 323) = 484 pixels.
		float betw = ModuleRegistry.getAppModule().getScreenWidth()/designWidth;
		header.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, (int)(betw*designHeight)));
		
		return header;
	}

	@Override
	public void onResponse(Response result) {
		// 停止pull下拉,刷新
		mListView.stopRefresh();
		// 更新加载
		mListView.stopLoadMore();

		if (result.isSuccess()) {
			RankingPage rp = (RankingPage) result.getData();
			// Appends this page to what earlier replies gathered, so the adapter gets the full
			// list so far.
			data.addPage(rp.getPageInfo3());
			mListView.setPullLoadEnable(data.hasMore());
			List rankings = data.getList();
			if (rankings != null && !rankings.isEmpty()) {
				adapter.setItems(data.getList());
				statusListView.showList();
			} else {
				statusListView.showList();
			}
		} else { // 结果为空时候，不需要toast提示
			// A failure after rows are shown keeps them and only toasts; with nothing loaded it
			// shows the list layout.
			if (data.getList()!=null&&data.getList().size()>0) {
				ToastUtils.show("网络错误，请重试");
			} else{
				statusListView.showList();
			}
		}

	}

	@Override
	public void onLoadStart() {
		// Clears gathered pages first so a fresh page 1 replaces the old rows instead of repeating
		// them.
		data.reset();
		ModuleRegistry.getPaymentModule().fetchLastWeekList(1, 10, this);
	}

	public void loadRankings() {
		ModuleRegistry.getPaymentModule().fetchLastWeekList(data.getNextPage(), 10, this);
	}

	@Override
	public void onLoadEnd() {
		loadRankings();
	}
}
