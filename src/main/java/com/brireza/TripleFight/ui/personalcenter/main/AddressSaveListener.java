/*
 * Takes the name, phone and address typed into the address dialog and sends only those that differ
 * from the cached profile through updateMyInfo. AddressSaveCallback writes them back locally on
 * success.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import java.util.HashMap;
import java.util.Map;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.Message.award.AddressFillListener;

class AddressSaveListener implements AddressFillListener {
    final PersonalInfoView view;

    AddressSaveListener(PersonalInfoView view) {
        this.view = view;
    }

    @Override
    public void fillAddressFields(String realName, String phone, String address) {
        // Keys are address_name, address_phone and address; the three arguments must be non-null,
        // since equals is called on them.
        HashMap<String, String> params = new HashMap<String, String>();

        if (!realName.equals(ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name())) {
            params.put("address_name", realName);
        }

        if (!phone.equals(ModuleRegistry.getUserCenterModule().getUserInfo().getPhone())) {
            params.put("address_phone", phone);
        }

        if (!address.equals(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr())) {
            params.put("address", address);
        }

        // When all three match the cache, no request is made.
        if (params.size() > 0) {
            ModuleRegistry.getUserCenterModule().updateMyInfo(params, new AddressSaveCallback(this, realName, address, phone));
        }
    }
}
