/*
 * Handles the share-rebate report reply by logging whether it succeeded and, on success, the num
 * value.
 */
package com.brireza.TripleFight.module.activity;

import android.util.Log;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import org.json.JSONObject;

class ShareBackCallback implements ResponseCallback {
    final ActivityApi api;

    ShareBackCallback(ActivityApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(Response resp) {
        Log.d("_test", "shareBack =  result.isOk()=" + resp.isOk());
        if (resp.isOk()) {
            JSONObject json = resp.getResponseJson();
            // res holds a JSON document encoded as a string, so it is parsed a second time; a
            // missing num logs 0.
            String jsonStr = json.optString("res");
            JSONObject jobj = resp.getJsonObject(jsonStr);
            Log.d("_test", "shareBack = " + jobj.optInt("num"));
        }
    }
}
