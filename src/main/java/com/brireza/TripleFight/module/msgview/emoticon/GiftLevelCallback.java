/*
 * Records a gift's level in the owning module's giftLevel map once its request succeeds, keyed by
 * the gift id captured at construction; a failed response changes nothing.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class GiftLevelCallback implements ResponseCallback{
    final MsgViewModule owner;
    final Long giftId;
    GiftLevelCallback(MsgViewModule owner,Long giftId) {
        this.owner=owner;
        this.giftId=giftId;
    }

    @Override
    public void onResponse(Response response) {
        if(response.isSuccess()){
            GiftLevel giftLevel = (GiftLevel)response.getData();
            owner.giftLevel.put(giftId, giftLevel.getLevel());
        }

    }
}
