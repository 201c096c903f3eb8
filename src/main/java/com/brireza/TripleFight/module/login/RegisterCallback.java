/*
 * Completes a registration. On success it saves the returned uid and sid under "Uid" and "Sid",
 * and stores the settings module's phone under "phone" only when the source is phone. It then logs
 * the app in.
 */
package com.brireza.TripleFight.module.login;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.setting.FromType;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class RegisterCallback implements ResponseCallback {
    final SettingsModule settingsModule;
    /**
     * The source is captured when register is called, so changing the module's fromType afterwards
     * does not affect this callback.
     */
    final FromType fromType;

    RegisterCallback(SettingsModule settingsModule, FromType fromType) {
        this.settingsModule = settingsModule;
        this.fromType = fromType;
    }

    @Override
    public void onResponse(Response r) {
        if (r.isSuccess()) {
            LoginResponse result = (LoginResponse) r.getData();
            ModuleRegistry.getDataModule().putLong2("Uid", result.getUid());
            ModuleRegistry.getDataModule().putString2("Sid", result.getSid());

            if (FromType.FROM_TYPE_PHONE == fromType) {
                ModuleRegistry.getDataModule().putString2("phone", settingsModule.getPhone());
            }
            App.login(result.getUid(), result.getSid());
        }
    }
}
