/*
 * Applies the code-award status reply to ChargeAwardDialog: it stores the status, and at status 3
 * it fills in the code and adds a long-press copy handler. It then shows the charge phone as a
 * hint and re-renders the dialog, and the loading dialog is closed on both outcomes.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

import org.json.JSONObject;

class ChargeAwardStatusCallback implements ResponseCallback {
    final ChargeAwardDialog dialog;

    ChargeAwardStatusCallback(ChargeAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            JSONObject response1 = response.getResponseJson();
            JSONObject jResult = response.getJsonObject(response1.optString("res"));
            dialog.status = jResult.optInt("status");
            if(dialog.status == 3){
            	dialog.codeInput.setText(jResult.optString("code"));
            	dialog.codeInput.setOnLongClickListener(new ChargeCodeLongClickListener(this));
            }
            // Clearing the text lets the server's charge phone show as the hint.
            dialog.phoneInput.setText("");
            dialog.phoneInput.setHint(jResult.optString("charge_phone"));
            // applyStatus runs after the fields are filled, so the locked dialog shows the final
            // values.
            dialog.applyStatus();
            LoadingDialog.dismiss();
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
            LoadingDialog.dismiss();
        }
    }
}
