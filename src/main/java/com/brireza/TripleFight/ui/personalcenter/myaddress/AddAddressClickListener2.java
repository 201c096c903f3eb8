package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.ui.utils.Navigator;

/**
 * Click handler that opens the address editor through Navigator.openUpdateAddressType1 for the
 * management activity.
 */
class AddAddressClickListener2 implements View.OnClickListener {
    final MyAddressMgrActivity activity;
    AddAddressClickListener2(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openUpdateAddressType1(activity);
    }
}
