/*
 * Handles the address list response for SelectAddressFragment by choosing among three views: the
 * list, an empty content area, or the server error view.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayUtil;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.address.AddressList;

class SelectAddressLoadCallback implements ResponseCallback {
    final SelectAddressFragment fragment;
    SelectAddressLoadCallback(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            AddressList data = (AddressList) response.getData();
            // For a non-empty list the adapter is filled now and the list is revealed later
            // through SelectAddressDelayedTask. For an empty list the content shows at once with
            // the list GONE, and the adapter keeps whatever items it held before.
            if (data.getAddresses().size() > 0) {
                fragment.adapter.setItems(data.getAddresses());
                DelayUtil.runAfterDelay(new SelectAddressDelayedTask(this), 500);
            } else {
                fragment.contentLayout.showView(R.id.content_container);
                fragment.listView.setVisibility(View.GONE);
            }
        } else {
            fragment.contentLayout.showView(R.id.server_error);
        }
    }
}
