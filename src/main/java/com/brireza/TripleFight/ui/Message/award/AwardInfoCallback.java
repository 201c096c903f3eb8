/*
 * Handles the reply to an award claim for a CardAwardDialog. On success it shows the server's info
 * text, reloads the status, opens the prize-complete screen and signals finish. On failure it
 * shows the error and closes the loading dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.Navigator;

import org.json.JSONObject;

class AwardInfoCallback implements ResponseCallback
{
	final CardAwardDialog owner;

	AwardInfoCallback(CardAwardDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(Response response)
	{
		if (response.isSuccess())
		{
			JSONObject jo = response.getResponseJson();
			// The payload is the JSON held as a string in the "res" field, turned into an object
			// by response.getJsonObject.
			final JSONObject data = response.getJsonObject(jo.optString("res"));
			//弹提示
			ToastUtils.show(data.optString("info"));
			owner.loadStatus();
			Navigator.openPrizeComplete(owner.context, "领取奖品", data.optString("info"));
			owner.callback.onFinish();
		} else{
			ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
			LoadingDialog.dismiss();
		}
	}
}
