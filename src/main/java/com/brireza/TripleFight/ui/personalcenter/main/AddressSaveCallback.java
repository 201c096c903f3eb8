/*
 * Finishes a delivery-address save. On a successful response it copies the submitted name, detail
 * address and phone into the cached user profile and posts MT_MyInfo_Change, so CenterActivity
 * rebinds its PersonalInfoView. On failure nothing changes.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class AddressSaveCallback implements ResponseCallback {
    final AddressSaveListener listener;
    final String addressName;
    final String addressDetail;
    final String addressPhone;

    /**
     * AddressSaveListener passes realName, address and phone in that order, so check that order
     * against these parameters when changing either side.
     */
    AddressSaveCallback(AddressSaveListener listener, String addressName, String addressDetail, String addressPhone) {
        this.listener = listener;
        this.addressName = addressName;
        this.addressDetail = addressDetail;
        this.addressPhone = addressPhone;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            ModuleRegistry.getUserCenterModule().getUserInfo().setAddress_name(addressName);
            ModuleRegistry.getUserCenterModule().getUserInfo().setAddr(addressDetail);
            ModuleRegistry.getUserCenterModule().getUserInfo().setPhone(addressPhone);

            EventBus.getInstance().post(MessageType.MT_MyInfo_Change, (EventData) null);
        }
    }
}
