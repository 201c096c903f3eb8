/*
 * Sends record-related requests through the base module's uncached request helpers. Each builds a
 * LinkedHashMap of parameters and passes the caller's callback through. Only fetchThisWeekList
 * adds an internal RecordApiCallback, which stores a value from the response into count, so
 * getCount reflects the latest successful this-week response.
 */
package com.brireza.TripleFight.module.record;

import com.brireza.TripleFight.modules.BaseModule;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.ResponseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 战绩记录API
 */
public class RecordApi extends BaseModule {
    /**
     * Written by RecordApiCallback after a successful this-week fetch; it stays 0 until then.
     */
    public int count;

    @Override
    public void init() {

    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void fetchPhoneArea(String phone, ResponseCallback responseCallback) {
        Map hashMap = new LinkedHashMap();
        hashMap.put("phone", phone);
        reqPostNoCache(ApiEndpoint.phoneArea, hashMap, null, responseCallback);
    }

    public void fetchCowryList(int cur, int pageSize, ResponseCallback responseCallback) {
        Map hashMap = new LinkedHashMap();
        // The keys "cur" and "ps" carry the page index and the page size.
        hashMap.put("cur", Integer.valueOf(cur));
        hashMap.put("ps", Integer.valueOf(pageSize));
        reqPostNoCache(ApiEndpoint.cowryList, hashMap, null, responseCallback);
    }

    public void fetchCowryGifLogistics(long id, ResponseCallback responseCallback) {
        Map hashMap = new LinkedHashMap();
        hashMap.put("id", Long.valueOf(id));
        reqPostNoCache(ApiEndpoint.cowryGifLogistics, hashMap, null, responseCallback);
    }

    public void fetchAtkRecordList(ResponseCallback responseCallback) {
        // No parameters are sent for this list.
        reqGetNoCache(ApiEndpoint.atkRecordList, null, null, responseCallback);
    }

    public void fetchThisWeekList(int pageCur, int pageSize, ResponseCallback responseCallback) {
        Map hashMap = new LinkedHashMap();
        // The request carries only page_cur.
        hashMap.put("page_cur", Integer.valueOf(pageCur));
        // The third argument is the internal callback that updates count, next to the caller's own
        // callback.
        reqPostNoCache(ApiEndpoint.thisWeekList, hashMap, new RecordApiCallback(this), responseCallback);
    }

    public void fetchLastWeekList(int pageCur, int pageSize, ResponseCallback responseCallback) {
        Map hashMap = new LinkedHashMap();
        hashMap.put("page_cur", Integer.valueOf(pageCur));
        reqPostNoCache(ApiEndpoint.lastWeekList, hashMap, null, responseCallback);
    }
}
