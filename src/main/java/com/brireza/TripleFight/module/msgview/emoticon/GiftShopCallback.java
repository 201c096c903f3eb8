/*
 * On success stores the parsed GiftShop on the owner, puts its image names under the gift key of
 * allImgs, then calls startUpdateSmileImg once the map already holds them.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class GiftShopCallback implements ResponseCallback{
    final MsgViewModule owner;
    GiftShopCallback(MsgViewModule owner) {
        this.owner=owner;
    }

    @Override
    public void onResponse(Response response) {
        if(response.isSuccess()){
            owner.giftShop=(GiftShop)response.getData();
            owner.allImgs.put("gift", owner.giftShop.getImgNames());
            owner.startUpdateSmileImg();
        }
    }
}
