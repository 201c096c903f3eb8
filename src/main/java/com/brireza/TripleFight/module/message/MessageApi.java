/*
 * Issues two message-related POST requests through the inherited reqPostNoCache, each reporting
 * back through the caller's ResponseCallback.
 */
package com.brireza.TripleFight.module.message;

import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.ResponseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageApi extends BaseModule {
    @Override
    public void init() {
    }
    /**
     *
     * @param responseCallback
     * 清空所有消息
     */
    public void clearAllMessages(ResponseCallback responseCallback){
       // Sends no parameter map, only the endpoint and the callback.
       reqPostNoCache(ApiEndpoint.reqClearAllMsg, null, null,responseCallback);
    }

    public void loadBasicUserInfo(Long[] userArray,Long[] newUserArray,long tm, ResponseCallback responseCallback){
        // A LinkedHashMap keeps uidlist, newuidlist and tm in insertion order; both arrays go into
        // the map as array objects, not one entry per id.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uidlist",userArray);
        map.put("newuidlist", newUserArray);
        map.put("tm", tm);
        reqPostNoCache(ApiEndpoint.reqBasicUserInfoMsg, map, null, responseCallback);
    }

}
