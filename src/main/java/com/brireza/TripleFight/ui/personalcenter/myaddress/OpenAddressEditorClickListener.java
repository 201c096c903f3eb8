/*
 * Click handler that opens the address update screen through Navigator.openUpdateAddressType1,
 * using the held MyAddressMgrActivity as the starting context.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

import com.brireza.TripleFight.ui.utils.Navigator;

class OpenAddressEditorClickListener implements View.OnClickListener {
    final MyAddressMgrActivity activity;
    OpenAddressEditorClickListener(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openUpdateAddressType1(activity);
    }
}
