package com.brireza.TripleFight.ui.personalcenter.stat;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.logic.network.Response;
import com.brireza.TripleFight.logic.network.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;

class StarStatCallback implements ResponseCallback {
    final StarItemClickListener owner;

    StarStatCallback(StarItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * Success closes the star screen. Failure keeps it open and toasts the message after
     * InputValidator.orNetworkError.
     */
    public void onResult(Response response) {
        if (response.isSuccess()) {
            owner.adapter.owner.finish();
        } else {
            ToastUtils.showToast(InputValidator.orNetworkError(response.getMessage()));
        }
    }
}
