/*
 * Handles the gender wheel's choice: it drops the text, converts the index through GenderParams
 * and sends it with updateMyInfo, reloading my info on success via GenderUpdateCallback.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.OnStringResultListener;

class GenderSelectListener implements OnStringResultListener {
    final PersonalInfoView view;

    GenderSelectListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onStringResult(int i, String selected) {
        ModuleRegistry.getUserCenterModule().updateMyInfo(new GenderParams(this, i), new GenderUpdateCallback(this));
    }
}
