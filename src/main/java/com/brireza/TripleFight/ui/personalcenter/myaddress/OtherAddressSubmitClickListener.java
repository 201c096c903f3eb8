/*
 * Submit handler of OtherAddressFragment: it validates the form's address, shows a loading dialog
 * and sends the address to addAddress, and AddressIdCallback carries the chain on.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

class OtherAddressSubmitClickListener implements View.OnClickListener{
    final OtherAddressFragment fragment;
    OtherAddressSubmitClickListener(OtherAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validate(fragment.formView.buildAddress())) {
            LoadingDialog.show(fragment.getActivity(), "正在提交...");
            // buildAddress runs a second time here, so the object sent is a fresh build, not the
            // one that was validated.
            ModuleRegistry.getUserCenterModule().addAddress(new AddressIdCallback(this), fragment.formView.buildAddress());
        }
    }
}
