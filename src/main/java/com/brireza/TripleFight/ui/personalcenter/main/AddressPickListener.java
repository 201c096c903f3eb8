/*
 * Receives the region chosen in the city picker and, when at least two strings arrive, sends them
 * as province and city through updateMyInfo with AddressUpdateCallback.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.third.address.AddressSelectListener;

class AddressPickListener implements AddressSelectListener {
    final PersonalInfoView view;

    AddressPickListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void onAddressSelected(String... strings) {
        if (strings == null || strings.length < 2)
            return;

        ModuleRegistry.getUserCenterModule().updateMyInfo(new AddressParams(this, strings), new AddressUpdateCallback(this));
    }
}
