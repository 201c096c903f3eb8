/*
 * Handles the age wheel's choice: it ignores the text and sends the index through AgeParams to
 * updateMyInfo, with AgeUpdateCallback reloading my info on success.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.OnStringResultListener;

class AgeSelectListener implements OnStringResultListener {
    final PersonalInfoView view;

    AgeSelectListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onStringResult(int i, String selected) {
        ModuleRegistry.getUserCenterModule().updateMyInfo(new AgeParams(this, i), new AgeUpdateCallback(this));
    }
}
