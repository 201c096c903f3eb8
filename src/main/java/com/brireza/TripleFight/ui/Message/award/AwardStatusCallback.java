/*
 * Applies the award status returned by the server to the entity award form. The status code
 * becomes the form's stateIndex; for any positive status the server's recipient name, phone and
 * address replace the input text as hints and are saved, and shipping details are shown when
 * present. Success always re-renders the form from the new stateIndex, and both outcomes close the
 * loading dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.TextUtils;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.TimeUtils;

import org.json.JSONObject;

class AwardStatusCallback implements ResponseCallback {
    final EntityAwardView form;

    AwardStatusCallback(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            JSONObject response1 = response.getResponseJson();
            JSONObject jResult = response.getJsonObject(response1.optString("res"));
            // A missing status field reads as 0, which skips the block below and leaves the fields
            // as they are.
            form.stateIndex = jResult.optInt("status");
            if (form.stateIndex > 0) {
                // The text is emptied so the server values show as hints, which the other
                // listeners read back as the current address.
                form.nameInput.setText("");
                form.phoneInput.setText("");
                form.addressInput.setText("");
                form.nameInput.setHint(jResult.optString("address_name"));
                form.phoneInput.setHint(jResult.optString("address_phone"));
                form.addressInput.setHint(jResult.optString("address"));
                form.saveChangedAddress();
                // Shipping details are only present once the prize has been sent
                if (!TextUtils.isEmpty(jResult.optString("name"))) {
                    String formattedTime = TimeUtils.toSafeText(jResult.optString("tm"));
                    form.tipText.setText("您好！你的奖品已发货，发货信息如下\n物流公司："
                            + jResult.optString("name")
                            + "\n物流单号："
                            + jResult.optString("num")
                            + "\n发货时间："
                            + formattedTime);
                }
            }
            // Runs for every successful reply, including status 0, so the form layout always
            // follows the stateIndex just stored.
            form.applyHolderState();
            LoadingDialog.dismiss();
        } else {
            // The loading dialog is dismissed before the toast, the reverse of the order in the
            // other failure handlers.
            LoadingDialog.dismiss();
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
        }
    }
}
