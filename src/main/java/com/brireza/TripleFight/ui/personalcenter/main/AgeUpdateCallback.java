package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.core.network.Response;
import com.brireza.TripleFight.core.network.ResponseCallback;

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
