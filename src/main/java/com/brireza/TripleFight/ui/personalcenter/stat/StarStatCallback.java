/*
 * Handles the server reply to the zodiac update. Success finishes the StarAct, reached through the
 * listener and its adapter. Failure toasts the message after passing it through
 * InputValidator.orNetworkError, and the star already stored locally is left as it is.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;

class StarStatCallback implements ResponseCallback {
    final StarItemClickListener owner;

    StarStatCallback(StarItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            owner.adapter.owner.finish();
        } else {
            ToastUtils.show(InputValidator.orNetworkError(response.getMessage()));
        }
    }
}
