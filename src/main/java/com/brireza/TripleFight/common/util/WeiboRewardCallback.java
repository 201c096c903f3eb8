/*
 * Response callback passed to reportShareBack after a successful Weibo share; it keeps the share
 * activity that made the report.
 */
package com.brireza.TripleFight.common.util;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class WeiboRewardCallback implements ResponseCallback {
    final WeiBoShareAct activity;
    WeiboRewardCallback(WeiBoShareAct activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Response response) {

    }
}
