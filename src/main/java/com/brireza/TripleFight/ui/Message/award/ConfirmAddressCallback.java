/*
 * On a successful reply, copies the address that the award form shows as hints into the cached
 * user info and posts MT_MyInfo_Change so that listeners can refresh; a failed reply changes
 * nothing.
 */
package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class ConfirmAddressCallback implements ResponseCallback {
    final EntityAwardView form;

    ConfirmAddressCallback(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            // Values are read from the hints, not the text, because the form keeps the current
            // address in hints after emptying the fields.
            ModuleRegistry.getUserCenterModule().getUserInfo().setAddress_name(
                    this.form.nameInput.getHint().toString());
            ModuleRegistry.getUserCenterModule().getUserInfo().setAddr(
                    this.form.addressInput.getHint().toString());
            ModuleRegistry.getUserCenterModule().getUserInfo().setPhone(
                    this.form.phoneInput.getHint().toString());
            // The event carries no payload, so receivers must read the user info again themselves.
            EventBus.getInstance().post(MessageType.MT_MyInfo_Change, (EventData) null);
        }
    }
}
