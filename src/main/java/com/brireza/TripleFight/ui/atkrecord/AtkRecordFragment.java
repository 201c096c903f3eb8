/*
 * Shows this week's ranking as a paged list with a scaled header image above it. The constructor
 * inflates the page, builds the header and wires the list, then requests page 1 with ten rows and
 * shows a progress state. Each reply is passed to pageData, and pageData's list is what the
 * adapter is given. onLoadStart resets pageData and asks for page 1 again, while onLoadEnd asks
 * for pageData's next page. The same object is the response callback for all three requests.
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

public class AtkRecordFragment extends LayoutHolder implements ResponseCallback, LoadListener {

    private CustomStatusListView statusListView;
    private ExListView listView;
    private ImageView headerImage;
    private WeeklyRankAdapter adapter;
    private View headerView;
    private PageList pageData = new PageList();

    private float designHeight = 720;
    private float designWidth = 323;

    public AtkRecordFragment(Context context) {
        super(context);
        inflateLayout(R.layout.atk_record_page);
        // The header must exist before initViews runs, because initViews adds it to the list.
        this.headerView = createHeaderView();
        initViews();
    }

    private void initViews() {
        statusListView = (CustomStatusListView) findView(R.id.listview);
        adapter = new WeeklyRankAdapter(context, null);
        listView = statusListView.getExListView();
        // The header is added before setAdapter, the order that older ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new RankItemClickListener());
        // The first page is always page 1 with ten rows; later pages come from
        // pageData.getNextPage().
        ModuleRegistry.getPaymentModule().fetchThisWeekList(1, 10, this);
        statusListView.showProgress();
    }

    private View createHeaderView() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.weekly_rank_header, null);
        headerImage = (ImageView) header.findViewById(R.id.header_image);
        // Header height scales with the screen width relative to the design size
        float percent = ModuleRegistry.getAppModule().getScreenWidth() / designHeight;
        // -1 is MATCH_PARENT; the height is 323 * screenWidth / 720, so a 1080px-wide screen gives
        // percent 1.5 and a height of (int) 484.5 = 484.
        header.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (designWidth * percent)));
        return header;
    }

    @Override
    public void onResponse(Response response) {
        // Both indicators are stopped on every reply, success or not, since this one callback
        // serves refresh and load-more requests alike.
        listView.stopRefresh();
        listView.stopLoadMore();
        if (response.isOk()) {
            RankingPage result = (RankingPage) response.getData();
            pageData.addPage(result.getPageInfo3());
            // Further loading stays enabled only while pageData reports more pages.
            listView.setPullLoadEnable(pageData.hasMore());
            List items = pageData.getList();
            if (items == null || items.isEmpty()) {
                statusListView.showList();
            } else {
                adapter.setItems(pageData.getList());
                statusListView.showList();
            }
        } else {
            // On failure, rows already on screen are kept and a toast is shown; with nothing
            // loaded yet, the list state is shown instead.
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                ToastUtils.show("网络错误，请重试");
            } else {
                statusListView.showList();
            }
        }
    }

    @Override
    public void onLoadStart() {
        // pageData is cleared before page 1 is requested again, so the next reply starts from an
        // empty state.
        pageData.reset();
        ModuleRegistry.getPaymentModule().fetchThisWeekList(1, 10, this);
    }

    public void loadNextPage() {
        ModuleRegistry.getPaymentModule().fetchThisWeekList(pageData.getNextPage(), 10, this);
    }

    @Override
    public void onLoadEnd() {
        loadNextPage();
    }
}
