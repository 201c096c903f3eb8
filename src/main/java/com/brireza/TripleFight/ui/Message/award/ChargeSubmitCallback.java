/*
 * Handles the reply to submitting the phone for a code award: success toasts the server info and
 * reloads the dialog status, while failure toasts the error and closes the loading dialog.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

import org.json.JSONObject;

class ChargeSubmitCallback implements ResponseCallback {
    final ChargeAwardDialog dialog;

    ChargeSubmitCallback(ChargeAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            JSONObject response1 = response.getResponseJson();
            JSONObject jResult = response.getJsonObject(response1.optString("res"));
            ToastUtils.show(jResult.optString("info"));
            // The loading dialog stays open here; ChargeAwardStatusCallback closes it once the
            // reload returns.
            dialog.loadStatus();
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
            LoadingDialog.dismiss();
        }
    }
}
