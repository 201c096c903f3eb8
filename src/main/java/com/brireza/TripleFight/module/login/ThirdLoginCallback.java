/*
 * Completes a third-party login. On success it saves the returned uid under "Uid" and the sid
 * under "Sid" in the data module, then logs the app in. Unlike the phone callbacks it stores no
 * phone number, and a failed response changes nothing.
 */
package com.brireza.TripleFight.module.login;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ThirdLoginCallback implements ResponseCallback {
    final SettingsModule settingsModule;

    ThirdLoginCallback(SettingsModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    @Override
    public void onResponse(Response r) {
        if (r.isSuccess()) {
            LoginResponse result = (LoginResponse) r.getData();
            ModuleRegistry.getDataModule().putLong2("Uid", result.getUid());
            ModuleRegistry.getDataModule().putString2("Sid", result.getSid());
            App.login(result.getUid(), result.getSid());
        }
    }
}
