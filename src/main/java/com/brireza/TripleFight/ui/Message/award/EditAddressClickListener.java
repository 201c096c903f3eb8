/*
 * Handles the edit-address click on the award form according to its stateIndex. At state 0 it
 * opens the address input dialog prefilled from the field hints when the user has a saved address,
 * or sends the user to address selection for this award when not. States 2 and 3 only show a toast
 * saying why the address cannot change.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.text.TextUtils;
import android.view.View;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.Navigator;

class EditAddressClickListener implements View.OnClickListener {
    final EntityAwardView form;

    EditAddressClickListener(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // A stateIndex of 1 or any other unlisted value matches no branch, so the click does
        // nothing.
        if (!TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr()) && form.stateIndex == 0) {
            AddressInputDialog dialog = new AddressInputDialog(
                    form.getContext(), new AddressFillCallback(this));
            dialog.showAddressDialog(
                    form.nameInput.getHint().toString(),
                    form.phoneInput.getHint().toString(),
                    form.addressInput.getHint().toString());
        } else if (TextUtils.isEmpty(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr()) && form.stateIndex == 0) {
            ToastUtils.show("请先填写收货地址");
            Navigator.openAddressSelect(form.getContext(), form.awardId);
        } else if (form.stateIndex == 2) {
            ToastUtils.show("发货中的订单地址不可修改");
        } else if (form.stateIndex == 3) {
            ToastUtils.show("订单已完成不可修改地址");
        }
    }
}
