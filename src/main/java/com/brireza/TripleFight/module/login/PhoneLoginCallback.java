/*
 * Completes a first login by phone. On success it saves the returned uid under "Uid", the sid
 * under "Sid" and the phone number it was built with under "phone" in the data module. It then
 * logs the app in with that uid and sid.
 */
package com.brireza.TripleFight.module.login;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class PhoneLoginCallback implements ResponseCallback {
    final SettingsModule settingsModule;
    final String phone;

    PhoneLoginCallback(SettingsModule settingsModule, String phone) {
        this.settingsModule = settingsModule;
        this.phone = phone;
    }

    @Override
    public void onResponse(Response r) {
        if (r.isSuccess()) {
            LoginResponse result = (LoginResponse) r.getData();
            // restoreLogin and hasPendingTask read these same keys back, so a later start can
            // resume this session.
            ModuleRegistry.getDataModule().putLong2("Uid", result.getUid());
            ModuleRegistry.getDataModule().putString2("Sid", result.getSid());

            ModuleRegistry.getDataModule().putString2("phone", this.phone);
            App.login(result.getUid(), result.getSid());

        }
    }
}
