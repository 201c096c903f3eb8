/*
 * Shows the online users of the current room in a paged sidebar list. onLoadStart resets the pager
 * and the nickname map and requests page 1, and onLoadEnd requests the pager's next page. Both
 * replies arrive in onResponse, which appends the page, switches load-more on or off, and either
 * gives the adapter the merged list with one entry per nickname or shows an empty or error state.
 * onCreateView also registers an OnlineMenuOpenHandler for MT_SlidingMenu_Open.
 */
package com.brireza.TripleFight.ui.chatroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.model.PageList;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseFragment;
import com.brireza.TripleFight.module.baseui.CustomStatusListView;
import com.brireza.TripleFight.module.baseui.ExListView;
import com.brireza.TripleFight.module.baseui.LoadListener;
import com.brireza.TripleFight.module.center.ranking.RankingPage;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.ui.chatroom.userlist.UserListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineFragment extends BaseFragment implements ResponseCallback, LoadListener {
    
    private CustomStatusListView statusList;
    private ExListView listView;
    private UserListAdapter userAdapter;
    PageList pager = new PageList();
    /**
     * Maps each nickname to a UserProfile, so a later profile with the same nickname replaces the
     * earlier one. It is cleared only in onLoadStart.
     */
    private Map usersByNickname = new HashMap();
    
    /**
     * Returns null for null or empty input. Example: A("x"), B("y"), C("x") leaves the map holding
     * C and B and returns those two, in HashMap iteration order rather than server order.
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
        this.userAdapter = new UserListAdapter(getActivity(), null);
        this.listView.setAdapter(this.userAdapter);
        // The progress state stays until the first response switches to the list or to an empty
        // message.
        this.statusList.showProgress();
    }

    @Override
    public void onResponse(Response rsp) {
        // Both pull indicators are stopped whatever the outcome, including an error.
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        if (rsp.isOk()) {
            RankingPage customList = (RankingPage) rsp.getData();
            this.pager.addPage(customList.getPageInfo3());
            // Load-more stays enabled only while the pager reports more pages.
            this.listView.setPullLoadEnable(this.pager.hasMore());
            List userList = this.pager.getList();

            if ((userList == null) || userList.isEmpty())
                this.statusList.showEmpty("聊天室暂无用户");
            else {
                // The pager's whole accumulated list is merged again on each response, so the map
                // holds every page loaded since the last reset.
                this.userAdapter.setItems(this.mergeUsers(userList));
                this.statusList.showList();
            }
        } else {
            // The server's message is shown when present, otherwise a generic error text.
            this.statusList.showEmpty(TextUtils.isEmpty(rsp.getMessage()) ? "请求出错" : rsp.getMessage());
        }
    }

    @Override
    public void onLoadStart() {
        this.pager.reset();
        this.usersByNickname.clear();
        // Page 1 is requested explicitly, right after the reset.
        ModuleRegistry.getUserCenterModule().loadSecOnlineList(this, ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), 1);
    }

    @Override
    public void onLoadEnd() {
        ModuleRegistry.getUserCenterModule().loadSecOnlineList(this, ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), this.pager.getNextPage());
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
        registerMessageHandler(MessageType.MT_SlidingMenu_Open, new OnlineMenuOpenHandler(this));
        return getRootView();
    }
}
