/*
 * Completes a gender update by reloading my info, with a null callback, once the server reports
 * success; on failure the cached profile is kept as it was.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class GenderUpdateCallback implements ResponseCallback {
    final GenderSelectListener listener;

    GenderUpdateCallback(GenderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Response response) {
        // the saved value shows once my info is loaded again
        if (response.isSuccess()) ModuleRegistry.getUserCenterModule().loadMyInfo(null);
    }
}
