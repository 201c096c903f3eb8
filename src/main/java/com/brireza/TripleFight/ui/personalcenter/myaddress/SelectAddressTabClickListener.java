/*
 * Tab click on SelectAddressFragment that asks the host to show fragment 1; the host must be a
 * MyAddressSelectActivity or the cast fails.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

class SelectAddressTabClickListener implements View.OnClickListener {
    final SelectAddressFragment fragment;
    SelectAddressTabClickListener(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressSelectActivity) fragment.getActivity()).showFragment(1);
    }
}
