/*
 * Applies a fetched charge status to a CardAwardDialog. It stores the status, shows the recharge
 * time when the status is 3, clears the phone field and shows the server's charge phone as its
 * hint. Then it lets the dialog redraw through applyStatus. The loading dialog is dismissed on
 * both the success and failure paths.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import org.json.JSONObject;

class ChargeStatusCallback implements ResponseCallback
{
	final CardAwardDialog owner;

	ChargeStatusCallback(CardAwardDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(Response response)
	{
		if (response.isSuccess())
		{
			JSONObject jo = response.getResponseJson();
			String str = jo.optString("res");
			final JSONObject data = response.getJsonObject(str);
			
			owner.status = data.optInt("status");
			// Only status 3 sets the time line; for any other status, hintText keeps its earlier
			// text.
			if (owner.status==3)
			{
				String rechargeTime = TimeUtils.toSafeText(data.optString("tm"));
				owner.hintText.setText("您的奖品在"+rechargeTime+"充值成功");
			}
			// Clearing the text makes the hint, which holds the charge phone, visible.
			owner.phoneInput.setText("");
			owner.phoneInput.setHint(data.optString("charge_phone"));
			owner.applyStatus();
			
			
			LoadingDialog.dismiss();
			
		} else{
			ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
			
			LoadingDialog.dismiss();
		}
	}
}
