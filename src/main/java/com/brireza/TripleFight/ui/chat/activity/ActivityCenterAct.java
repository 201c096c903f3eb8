package com.brireza.TripleFight.ui.chat.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.model.PageList;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.module.unread.UnreadTab;

/**
 * Lists events from the chat module's cached page data; pulling down fetches the next page rather
 * than reloading.
 */
public class ActivityCenterAct extends BaseActivity implements ResponseCallback, LoadListener {

    private CustomStatusListView statusListView;
    private ExListView listView;

    private ActivityListAdapter adapter;

    /**
     * Reads the cached pages, not the reply, so it can draw whatever is already stored before any
     * request returns.
     */
    private void getContentView() {
        statusListView.hideAll();
        PageList pageData = ModuleRegistry.getChatModule().getData().dataHolder;
        if (pageData.getList().size() > 0) {
            adapter.setItems(pageData.getList());
            listView.stopRefresh();
            listView.setPullLoadEnable(false);
            listView.setSelection(130);
            statusListView.showList();
        } else {
            listView.stopRefresh();
            statusListView.showEmpty("暂时没有活动，敬请期待！");
            // With no events, the empty message is centred and the view stretched to fill the
            // screen.
            statusListView.setGravity(Gravity.CENTER);
            statusListView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Pull-down is on only while pages remain, since it is the only way to fetch more.
        listView.setPullRefreshEnable(pageData.hasMore());
        if (!pageData.hasMore()) {
            listView.stopRefresh();
        }
    }

    @Override
    public void onResponse(Response response) {
        if (response.isOk()) {
            getContentView();
        }
    }

    @Override
    public void onLoadStart() {
        PageList pageData = ModuleRegistry.getChatModule().getData().dataHolder;
        if (pageData.hasMore()) {
            ModuleRegistry.getChatModule().getActList(pageData.getNextPage(), this);
        } else {
            listView.stopRefresh();
            ToastUtils.show("没更多数据了");
            listView.setPullRefreshEnable(false);
        }
    }

    @Override
    public void onLoadEnd() {
    }

    public void inflateSlideMenu() {
        adapter = new ActivityListAdapter(this, null);

        statusListView = (CustomStatusListView) findViewById(R.id.status_list);
        statusListView.showProgress();
        listView = statusListView.getExListView();
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);

        // The cached pages are drawn at once; onResponse redraws them when page 1 arrives.
        ModuleRegistry.getChatModule().getActList(1, this);
        getContentView();
        // Opening this screen clears the unread mark on the event tab.
        ModuleRegistry.getLocationModule().clearUnread(UnreadTab.event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_layout);
        setTitleText("活动中心");
        setCloseButton(R.id.back_btn);
        inflateSlideMenu();
    }
}
