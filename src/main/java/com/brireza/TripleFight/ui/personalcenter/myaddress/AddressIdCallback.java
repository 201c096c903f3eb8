/*
 * First step after a new address is added: on success it reads the new address id and asks the
 * user-center module to select it for the fragment's addressId, and SubmitResultCallback handles
 * that outcome; on failure it only shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.address.AddressId;

class AddressIdCallback implements ResponseCallback {
    final OtherAddressSubmitClickListener parent;

    AddressIdCallback(OtherAddressSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Response response) {
        if (response.isSuccess()) {
            //需要先从网络获取addrid
            AddressId data = (AddressId) response.getData();
            long addrid = data.getAddrId();
            System.out.println("addrid==========" + addrid);
            // The fragment's addressId goes first and the new id second, the same order
            // SelectAddressSubmitClickListener uses for an existing address.
            ModuleRegistry.getUserCenterModule().selectAddress(new SubmitResultCallback(this),
                    parent.fragment.addressId, addrid);
        } else {
            ToastUtils.show("提交失败");
        }
    }
}
