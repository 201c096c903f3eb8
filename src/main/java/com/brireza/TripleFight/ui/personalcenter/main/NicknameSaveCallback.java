/*
 * Applies a saved nickname on the device once the server accepts the update. It writes the new
 * name into the cached user info, posts a MyInfo change event so listening views can refresh, and
 * reports the name to the game SDK. A failed response changes nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.callback.GameSdk;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameSaveCallback implements ResponseCallback {

	final NicknameFillHandler outer;

	final String nickname;

	NicknameSaveCallback(NicknameFillHandler outer, String nickname) {
		this.outer = outer;
		this.nickname = nickname;
	}

	@Override
	public void onResponse(Response response) {
		if (response.isSuccess()) {
			// The cache is written only inside the success branch, so a rejected name never
			// reaches the cached user info.
			ModuleRegistry.getUserCenterModule().getUserInfo().setNickname(nickname);
			// 发送昵称需要更改通知
			EventBus.getInstance().post(MessageType.MT_MyInfo_Change, (EventData) null);
			try{
				// Passes 1 together with a JSON string whose nickname field holds the
				// Unicode-escaped name, read back from the cache that was just set.
				GameSdk.getInstance().noticeEvent(1, new JSONObject().put("nickname", StringUtils.toUnicodeEscape(ModuleRegistry.getUserCenterModule().getUserInfo().getNickname())).toString());
			}catch(JSONException e){
				// A JSON failure is only logged, and by then the cache update and the change event
				// have already happened.
				e.printStackTrace();
			}
		}
	}
}
