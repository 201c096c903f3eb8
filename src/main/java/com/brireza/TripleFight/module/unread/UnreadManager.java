package com.brireza.TripleFight.module.unread;

import android.view.View;

import com.brireza.TripleFight.module.baseui.BadgeView;
import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import java.util.HashMap;

/**
 * 未读数管理：从服务器取各标签的未读数，显示在绑定的角标上（0时隐藏）
 */
public class UnreadManager extends BaseModule implements ResponseCallback {

    private HashMap<UnreadTab, Integer> counts = new HashMap<UnreadTab, Integer>();

    private HashMap<UnreadTab, BadgeView> badges = new HashMap<UnreadTab, BadgeView>();

    @Override
    public void init() {
        refresh();
    }

    /**
     * 重新请求所有标签的未读数
     */
    public void refresh() {
        reqGetNoCache(ApiEndpoint.getAllUnreadNum, (ResponseCallback) null, this);
    }

    /**
     * 把标签的未读数显示在角标上，之后的变化也会更新到这个角标
     */
    public void bindBadge(UnreadTab tab, BadgeView badge) {
        badges.put(tab, badge);
        showBadge(tab);
    }

    /**
     * 清除标签的未读数，并告诉服务器已读
     */
    public void clearUnread(UnreadTab tab) {
        counts.put(tab, 0);
        showBadge(tab);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", tab.name());
        reqPostNoCache(ApiEndpoint.updateReadTime, params, null, null);
    }

    private void showBadge(UnreadTab tab) {
        BadgeView badge = badges.get(tab);
        if (badge == null) return;
        Integer count = counts.get(tab);
        if (count == null || count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess() || !(response.getData() instanceof UnreadCountMap)) return;
        UnreadCountMap map = (UnreadCountMap) response.getData();
        for (UnreadTab tab : UnreadTab.values()) {
            counts.put(tab, map.getCount(tab.name()));
            showBadge(tab);
        }
    }
}
