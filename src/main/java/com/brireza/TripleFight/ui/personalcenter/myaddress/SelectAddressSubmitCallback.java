/*
 * Final step after an existing address is picked. On success it shows a toast, opens the prize
 * completion screen with the info string read from the response JSON under res, and finishes the
 * fragment's activity. On failure it only shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import org.json.JSONObject;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.Navigator;

class SelectAddressSubmitCallback implements ResponseCallback {
    final SelectAddressSubmitClickListener parent;
    SelectAddressSubmitCallback(SelectAddressSubmitClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onResponse(Response response) {
        if(response.isSuccess())
        {
            ToastUtils.show("提交成功");
            JSONObject jsonObject = response.getResponseJson();
            Navigator.openPrizeComplete(parent.fragment.getActivity(), "领取奖品",jsonObject.optJSONObject("res").optString("info"));
            parent.fragment.getActivity().finish();
        }else{
            ToastUtils.show("提交失败");
        }

    }

}
