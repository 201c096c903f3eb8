/*
 * Runs when a set-avatar request returns. On success it reports the new thumbnail address to the
 * game SDK, then posts a profile-change event so views reload the profile. A failed response does
 * nothing here.
 */
package com.brireza.TripleFight.module.center;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback implements ResponseCallback {
    final CenterPresenter owner;
    final String avatarUrl;

    AvatarUploadCallback(CenterPresenter owner, String avatarUrl) {
        this.owner = owner;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            try {
                // Builds {"thumbnail": url}. If building the JSON throws, only the SDK notice is
                // skipped, and the change event below is still posted.
                JSONObject json = new JSONObject().put("thumbnail", avatarUrl);
                GameSdk.getInstance().noticeEvent(1, json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBus.getInstance().post(MessageType.MT_MyInfo_Change, null);
        }
    }
}
