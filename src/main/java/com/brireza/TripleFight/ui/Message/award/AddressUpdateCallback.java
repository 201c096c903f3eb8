/*
 * Handles the server reply to updating an award address: success reloads the award form and toasts
 * the server's info text, while failure toasts the error message, or a network-error fallback, and
 * closes the loading dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

import org.json.JSONObject;

class AddressUpdateCallback implements ResponseCallback {
    final EntityAwardView form;

    AddressUpdateCallback(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            JSONObject response1 = response.getResponseJson();
            // Here the reload is requested before the result object is read, the reverse of the
            // order in AddressSaveCallback.
            form.loadAward();
            JSONObject jResult = response.getJsonObject(response1.optString("res"));
            ToastUtils.show(jResult.optString("info"));
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
            LoadingDialog.dismiss();
        }
    }
}
