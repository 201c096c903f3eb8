package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.address.AddressList;

/**
 * Refills the adapter on success, like AddressSaveCallback, but never changes the shown message on
 * success and adds no delayed step.
 */
class AddressListRefreshCallback implements ResponseCallback {
    final MyAddressMgrActivity activity;
    AddressListRefreshCallback(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            AddressList data = (AddressList) response.getData();
            activity.adapter.setItems(data.getAddresses());
        } else {
            activity.contentLayout.showView(R.id.server_error);
        }
    }
}
