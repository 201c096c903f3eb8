package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class AddressUpdateCallback implements ResponseCallback {
    final AddressPickListener listener;

    AddressUpdateCallback(AddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * The reply is ignored, so neither success nor failure shows anything here.
     */
    @Override
    public void onResponse(Response response) {
    }
}
