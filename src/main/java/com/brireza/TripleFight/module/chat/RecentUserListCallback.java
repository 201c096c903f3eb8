/*
 * Handles the recent-contacts response. On success with a non-empty user page, it records the last
 * message id in UserListManager, then passes the users to the binding service. A failed response,
 * null data or an empty list changes nothing.
 */
package com.brireza.TripleFight.module.chat;

import com.juxin.mumu.bean.model.PageList;
import com.brireza.TripleFight.module.message.RecentlyUserList;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.userlist.UserListManager;

import java.util.List;

/**
 * 最近联系用户列表的请求回调
 */
class RecentUserListCallback implements ResponseCallback {


    final MessageListModule module;

    RecentUserListCallback(MessageListModule module) {
        this.module = module;
    }

    @Override
    public void onResponse(Response response) {
        if (!response.isSuccess()) {
            return;
        }
        RecentlyUserList recentlyuserlist = (RecentlyUserList) response.getData();
        if (recentlyuserlist != null) {
            PageList listBean = recentlyuserlist.getUsers();
            if (listBean != null) {
                List list = listBean.getList();
                // The last message id is stored only when users came back, so an empty page keeps
                // the earlier id.
                if (list != null && list.size() > 0) {
                    UserListManager.getInstance().setLastMsgId(recentlyuserlist.getLastMsgId());
                    ModuleRegistry.getBindingService().addMessages(list);
                }
            }
        }
    }
}
