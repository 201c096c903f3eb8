package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.OnStringResultListener;

class GenderSelectListener implements OnStringResultListener {
    final PersonalInfoView view;

    GenderSelectListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onStringResult(int i, String selected) {
        // The refetch of my info is sent right after the update, without waiting for its reply and
        // with no callback.
        ModuleRegistry.getUserCenterModule().updateMyInfo(new GenderParams(this, i), new GenderUpdateCallback(this));
        ModuleRegistry.getUserCenterModule().loadMyInfo((ResponseCallback) null);
    }
}
