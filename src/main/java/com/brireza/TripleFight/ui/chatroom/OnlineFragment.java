package com.brireza.TripleFight.ui.chatroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.page.ListPager;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.core.modules.ModuleRegistry;
import com.brireza.TripleFight.core.net.Response;
import com.brireza.TripleFight.core.net.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseFragment;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.XListViewListener;
import com.brireza.TripleFight.module.center.data.RankingPage;
import com.brireza.TripleFight.module.center.data.UserProfile;
import com.brireza.TripleFight.ui.chatroom.userlist.UserListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Online-user sidebar with pull-to-refresh and load-more paging. Users are merged by nickname
 * across pages.
 */
public class OnlineFragment extends BaseFragment implements ResponseCallback, XListViewListener {
    
    private CustomStatusListView statusList;
    private ExListView listView;
    private UserListAdapter userAdapter;
    ListPager pager = new ListPager();
    private Map usersByNickname = new HashMap();
    
    /**
     * Keyed by nickname, so a later entry with the same nickname replaces the earlier one, and
     * different users sharing a nickname show once. The order follows HashMap iteration, not
     * server order. Returns null for null or empty input. The map keeps growing across pages until
     * onLoadStart clears it.
     */
    private List mergeUsers(List userList) {
        List users = null;

        if ((userList != null) && !userList.isEmpty()) {
            for (int i = 0; i < userList.size(); i++)
                this.usersByNickname.put(((UserProfile) userList.get(i)).getNickname(), userList.get(i));

            users = new ArrayList();

            for (Map.Entry localEntry : (Set<Map.Entry>) this.usersByNickname.entrySet())
                users.add(localEntry.getValue());
        }

        return users;
    }
    
    private void initUserList() {
        this.statusList = ((CustomStatusListView) findView(R.id.chat_status_list));
        this.listView = this.statusList.getExListView();
        this.listView.setXListViewListener(this);
        this.userAdapter = new UserListAdapter(getContext(), null);
        this.listView.setAdapter(this.userAdapter);
        this.statusList.showContent();
    }

    @Override
    public void onResponse(Response rsp) {
        // Both indicators are stopped, because either a refresh or a load-more may have caused
        // this response.
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        if (rsp.isOk()) {
            RankingPage customList = (RankingPage) rsp.getData();
            this.pager.update(customList.getPageInfo3());
            // Load-more is turned off once the pager reports no further pages.
            this.listView.setPullLoadEnable(this.pager.hasMore());
            List userList = this.pager.getList();

            if ((userList == null) || userList.isEmpty())
                this.statusList.showEmpty("聊天室暂无用户");
            else {
                this.userAdapter.setData(this.mergeUsers(userList));
                this.statusList.showRefreshing();
            }
        } else {
            // Falls back to a fixed text when the server message is empty.
            this.statusList.showEmpty(TextUtils.isEmpty(rsp.getMsg()) ? "请求出错" : rsp.getMsg());
        }
    }

    @Override
    public void onLoadStart() {
        // A refresh starts again from page 1 and clears the merge map, so users from earlier loads
        // do not linger.
        this.pager.reset();
        this.usersByNickname.clear();
        ModuleRegistry.getUserCenterModule().requestOnlineUsers(this, ModuleRegistry.getUserCenterModule().getChatRoom().getId(), 1);
    }

    @Override
    public void onLoadEnd() {
        // Requests the next page number tracked by the pager.
        ModuleRegistry.getUserCenterModule().requestOnlineUsers(this, ModuleRegistry.getUserCenterModule().getChatRoom().getId(), this.pager.nextPage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateRootView(R.layout.slide_online_sidebar);
        initUserList();
        addEventListener(MessageType.MT_SlidingMenu_Open, new OnlineMenuOpenHandler(this));
        return getRootView();
    }
}
