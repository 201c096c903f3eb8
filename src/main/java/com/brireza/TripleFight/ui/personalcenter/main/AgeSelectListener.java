package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.OnStringResultListener;

class AgeSelectListener implements OnStringResultListener {
    final PersonalInfoView view;

    AgeSelectListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onStringResult(int i, String selected) {
        // The refetch of my info is sent right after the update, without waiting for its reply and
        // with no callback.
        ModuleRegistry.getUserCenterModule().updateMyInfo(new AgeParams(this, i), new AgeUpdateCallback(this));
        ModuleRegistry.getUserCenterModule().loadMyInfo((ResponseCallback) null);
    }
}
