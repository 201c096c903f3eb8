/*
 * Handles the address list response for MyAddressMgrActivity. On success it refills the adapter at
 * once and shows the content only later, through AddressDelayedToastTask with a delay value of
 * 500. On failure it switches straight to the server error view.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayUtil;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.address.AddressList;

class AddressSaveCallback implements ResponseCallback {
    final MyAddressMgrActivity activity;
    AddressSaveCallback(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            AddressList data = (AddressList) response.getData();
            activity.adapter.setItems(data.getAddresses());
            DelayUtil.runAfterDelay(new AddressDelayedToastTask(this), 500);
        } else {
            activity.contentLayout.showView(R.id.server_error);
        }
    }
}
