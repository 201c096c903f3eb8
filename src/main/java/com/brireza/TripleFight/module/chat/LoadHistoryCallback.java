/*
 * Turns a user lookup response into a ChatManager callback and, when a user comes back, pushes
 * that user's data to MessageCenter. The id given at construction is also the fallback uid when
 * nothing usable returns.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.chat.datacenter.MessageCenter;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.message.profile.UserInfoList;

import java.util.List;

class LoadHistoryCallback implements ResponseCallback {

    final ChatManager presenter;
    final long msgId;

    LoadHistoryCallback(ChatManager chatManager, long id) {
        presenter = chatManager;
        msgId = id;
    }

    @Override
    public void onResponse(Response response) {
        // A failed request and an empty or null list are handled alike: a placeholder UserInfo
        // holding only the requested id is reported, with the second flag false.
        if (!response.isSuccess()) {
            UserInfo result = new UserInfo();
            result.setUid(msgId);
            presenter.invokeCallback(true, false, msgId, result);
        } else {
            UserInfoList userInfoList = (UserInfoList) response.getData();
            List<UserInfo> list = userInfoList.getUserInfos();
            // Only the first entry is used, and from here on its own uid, not the requested id, is
            // what the callback and MessageCenter receive.
            if (list != null && list.size() > 0) {
                UserInfo userInfo = list.get(0);
                long uid = userInfo.getUid();
                presenter.invokeCallback(true, true, uid, userInfo);
                // Whether the requested id is bound decides which call is made: one sends only
                // icon and nickname, the other the fuller profile with about-me and VIP flag.
                if (ModuleRegistry.getBindingModule().isBound(msgId)) {
                    MessageCenter.getInstance().sendUserIcon(String.valueOf(uid), userInfo.getAvatar(), userInfo.getNickname());
                } else {
                    MessageCenter.getInstance().sendUserProfile(uid, userInfo.getAvatar(), userInfo.getNickname(), userInfo.getAboutMe(), userInfo.getIsVip());
                }
                // Sent whichever branch ran above, stamped with the app's current server time.
                MessageCenter.getInstance().sendUserInfo(uid, userInfo.getNickname(), userInfo.getGender(),
                        userInfo.getAvatar(), userInfo.getAboutMe(), userInfo.getIsVip(), userInfo.getGrade(), ModuleRegistry.getAppModule().getServerTime());
            } else {
                UserInfo result = new UserInfo();
                result.setUid(msgId);
                presenter.invokeCallback(true, false, msgId, result);
            }
        }
    }
}
