/*
 * Last link of the chain OtherAddressSubmitClickListener, AddressIdCallback, this callback. On
 * success it shows a toast, opens the prize completion screen with res.info from the response
 * JSON, and finishes the fragment's activity, which it reaches through parent.parent. On failure
 * it only shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import org.json.JSONObject;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.Navigator;

class SubmitResultCallback implements ResponseCallback {
    final AddressIdCallback parent;
    SubmitResultCallback(AddressIdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            ToastUtils.show("提交成功");
            JSONObject jsonObject = response.getResponseJson();
            Navigator.openPrizeComplete(parent.parent.fragment.getActivity(), "领取奖品", jsonObject.optJSONObject("res").optString("info"));
            parent.parent.fragment.getActivity().finish();
        } else {
            ToastUtils.show("提交失败");
        }
    }
}
