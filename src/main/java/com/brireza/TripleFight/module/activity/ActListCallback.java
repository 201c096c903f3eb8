/*
 * Handles the activity list reply: on success it takes the payload as an EventPageInfo and hands
 * its event page to the owning module's shared dataHolder.
 */
package com.brireza.TripleFight.module.activity;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.bean.EventPageInfo;

class ActListCallback implements ResponseCallback {
    final ActivityApi api;

    ActListCallback(ActivityApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(Response resp) {
        if (resp.isOk()) {
            // The cast assumes the response data was parsed as an EventPageInfo.
            EventPageInfo pageInfo = (EventPageInfo) resp.getData();
            api.getData().dataHolder.addPage(pageInfo.getEventPage());
        }
    }
}
