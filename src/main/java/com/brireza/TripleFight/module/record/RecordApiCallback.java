/*
 * Copies the left-days value of a successful RankingPage response into the owning RecordApi's
 * count. Failed responses or null data leave count unchanged.
 */
package com.brireza.TripleFight.module.record;

import com.brireza.TripleFight.module.center.ranking.RankingPage;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class RecordApiCallback implements ResponseCallback {
    final RecordApi api;

    RecordApiCallback(RecordApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            // The cast throws unless the response data is a RankingPage.
            RankingPage rankingPage = (RankingPage) response.getData();
            if (rankingPage != null) {
                this.api.setCount(rankingPage.getLeftDays());
            }
        }
    }
}
