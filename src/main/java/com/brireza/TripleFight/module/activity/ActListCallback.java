package com.brireza.TripleFight.module.activity;

import com.brireza.TripleFight.core.network.Response;
import com.brireza.TripleFight.core.network.ResponseCallback;
import com.brireza.TripleFight.module.bean.EventPageInfo;

/**
 * Stores each successful activity page in ActivityData.dataHolder. A response that is not ok
 * leaves the holder unchanged.
 */
class ActListCallback implements ResponseCallback {
    final ActivityApi api;

    ActListCallback(ActivityApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(Response resp) {
        if (resp.isOk()) {
            EventPageInfo pageInfo = (EventPageInfo) resp.getResultData();
            api.getData().dataHolder.setData(pageInfo.getPageInfo2());
        }
    }
}
