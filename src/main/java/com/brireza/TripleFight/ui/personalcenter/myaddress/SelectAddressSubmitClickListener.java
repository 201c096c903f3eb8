/*
 * Submit handler for the existing-address tab: it sends the chosen address's id, together with the
 * fragment's addressId, to selectAddress.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.center.address.Address;

class SelectAddressSubmitClickListener implements View.OnClickListener{
    final SelectAddressFragment fragment;
    SelectAddressSubmitClickListener(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // selectedPosition is -1 while nothing is chosen; in that case only a prompt toast appears
        // and no request is sent.
        if (fragment.adapter.selectedPosition != -1) {
            ModuleRegistry.getUserCenterModule().selectAddress(new SelectAddressSubmitCallback(this), fragment.addressId,
                    ((Address) fragment.adapter.getItem(fragment.adapter.selectedPosition)).getId());
        } else {
            ToastUtils.show("请选择地址");
        }
    }
}
