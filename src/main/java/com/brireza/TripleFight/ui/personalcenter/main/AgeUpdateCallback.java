package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class AgeUpdateCallback implements ResponseCallback {
    final AgeSelectListener listener;

    AgeUpdateCallback(AgeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The reply is ignored, so neither success nor failure shows anything here.
     */
    @Override
    public void onResponse(Response response) {
    }
}
