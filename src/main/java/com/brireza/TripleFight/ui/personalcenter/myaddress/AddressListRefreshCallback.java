package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.address.AddressList;

/**
 * Refills the adapter on success and shows it at once, like AddressSaveCallback without its delayed
 * step, so a list that failed to load earlier is shown once it loads.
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
            activity.contentLayout.showView(R.id.content_container);
        } else {
            activity.contentLayout.showView(R.id.server_error);
        }
    }
}
