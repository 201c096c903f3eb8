/*
 * Handles the reply to the base-data list request. On success it first stamps the request time.
 * With a nonzero new version it saves that version, then copies each non-empty list (areas,
 * trades, male tags, female tags) into both DatingConstants and the data module. A zero version
 * makes it reload the lists from the data module cache instead. A failed response changes nothing
 * here.
 */
package com.brireza.TripleFight.module.login;

import android.text.TextUtils;

import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ListSetCallback implements ResponseCallback {
    final SettingsModule settingsModule;

    ListSetCallback(SettingsModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    @Override
    public void onResponse(Response r) {
        if (r.isSuccess()) {
            // The time is saved on every success, including unchanged versions, so isListFresh
            // waits another 12 hours before asking again.
            ModuleRegistry.getDataModule().putLong2("setListTime", System.currentTimeMillis());

            ListSetResponse result = (ListSetResponse) r.getData();
            // This unboxes the Long, which ListSetResponse sets from optLong, so a reply without
            // "newver" reads as 0 and takes the cache branch.
            if (result.getNewVer() != 0) {
                ModuleRegistry.getDataModule().putLong2("newver", result.getNewVer().longValue());

                // Empty or null lists are skipped, so a list the reply leaves out keeps its
                // earlier constant and cached copy instead of being wiped.
                if (!TextUtils.isEmpty(result.getProvincesJson())) {
                    DatingConstants.provinceCityJson = result.getProvincesJson();
                    ModuleRegistry.getDataModule().putString2("areaJson", result.getProvincesJson());
                }
                if (!TextUtils.isEmpty(result.getTradesJson())) {
                    DatingConstants.industryJobsJson = result.getTradesJson();
                    ModuleRegistry.getDataModule().putString2("jobJson", result.getTradesJson());
                }

                if (!TextUtils.isEmpty(result.getMenTagsJson())) {
                    DatingConstants.malePersonalityTypesJson = result.getMenTagsJson();
                    ModuleRegistry.getDataModule().putString2("menTagJson", result.getMenTagsJson());
                }

                if (!TextUtils.isEmpty(result.getWomenTagsJson())) {
                    DatingConstants.femalePersonalityTypesJson = result.getWomenTagsJson();
                    ModuleRegistry.getDataModule().putString2("womanTagJson", result.getWomenTagsJson());
                }

            } else {
                settingsModule.loadCachedJsonConfig();
            }
        }
    }
}
