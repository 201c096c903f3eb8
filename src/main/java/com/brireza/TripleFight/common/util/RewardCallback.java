/*
 * Response callback passed to reportShareBack after a QQ or QQ Zone share succeeds; it keeps the
 * ShareRewardCallback that created it.
 */
package com.brireza.TripleFight.common.util;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class RewardCallback implements ResponseCallback {
    final ShareRewardCallback parent;

    RewardCallback(ShareRewardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Response response) {

    }
}
