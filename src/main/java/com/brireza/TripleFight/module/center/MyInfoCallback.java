/*
 * Stores the user's own profile from a successful reply into the presenter, and posts a
 * profile-change event whenever it stored one.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

class MyInfoCallback implements ResponseCallback {
    final CenterPresenter owner;

    MyInfoCallback(CenterPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            // A first load parses even a cached reply. After that, only a fresh reply replaces the
            // profile, so a later cached reply skips both the parse and the event.
            boolean isNotify = true;
            if (owner.userInfo == null) {
                owner.userInfo = new UserProfile();
                owner.userInfo.parseJson(response.getResponseJson().toString());
            } else if (!response.isFromCache()) {
                owner.userInfo.parseJson(response.getResponseJson().toString());
            } else {
                isNotify = false;
            }

            if (isNotify) EventBus.getInstance().post(MessageType.MT_MyInfo_Change, null);
        }
    }
}
