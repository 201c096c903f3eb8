/*
 * Stores the ConfigData of a successful config response into the owning SettingsImpl, replacing
 * the earlier object; failed responses keep the previous one.
 */
package com.brireza.TripleFight.module.setting;

import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.network.api.Response;

class SettingsCallback implements ResponseCallback {
    final SettingsImpl settings;

    SettingsCallback(SettingsImpl settings) {
        this.settings = settings;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            this.settings.configData = (ConfigData) response.getData();
        }
    }
}
