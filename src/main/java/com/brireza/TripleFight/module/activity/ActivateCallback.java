/*
 * Marks install activation as done: when the JSON reply has status "ok", it stores false under
 * "activate", so ActivityApi.activate stops sending the request. Any other reply leaves the flag
 * set, so the next call retries.
 */
package com.brireza.TripleFight.module.activity;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import org.json.JSONObject;

class ActivateCallback implements ResponseCallback {
    final ActivityApi api;

    ActivateCallback(ActivityApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(Response resp) {
        JSONObject json = resp.getResponseJson();
        if (json != null && "ok".equals(json.optString("status"))) {
            ModuleRegistry.getDataModule().putBoolean2("activate", false);
        }
    }
}
