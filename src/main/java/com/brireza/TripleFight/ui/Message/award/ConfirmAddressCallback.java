package com.brireza.TripleFight.ui.Message.award;

import com.juxin.mumu.bean.message.EventBus;
import com.juxin.mumu.bean.message.MessageData;
import com.juxin.mumu.bean.message.MessageType;
import com.brireza.TripleFight.logic.module.ModuleRegistry;
import com.brireza.TripleFight.logic.net.Response;
import com.brireza.TripleFight.logic.net.ResponseCallback;

/**
 * On a successful confirm, copies the form's address into the cached user detail.
 */
class ConfirmAddressCallback implements ResponseCallback {
    final EntityAwardView form;

    ConfirmAddressCallback(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isOk()) {
            // The values come from the hints. After this, AddressActionListener's name check
            // matches and takes the prefilled route.
            ModuleRegistry.getUserCenterModule().getUserDetail().setAddress_name(
                    this.form.nameInput.getHint().toString());
            ModuleRegistry.getUserCenterModule().getUserDetail().setAddr(
                    this.form.addressInput.getHint().toString());
            ModuleRegistry.getUserCenterModule().getUserDetail().setPhone(
                    this.form.phoneInput.getHint().toString());
            // Tells listeners the user info changed; no payload is sent. On failure nothing is
            // cached, shown or closed.
            EventBus.getInstance().sendMessage(MessageType.MT_MyInfo_Change, (MessageData) null);
        }
    }
}
