/*
 * Tab click on OtherAddressFragment that asks the host to show fragment 0; the host must be a
 * MyAddressSelectActivity or the cast fails.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

class OtherAddressTabClickListener implements View.OnClickListener {
    final OtherAddressFragment fragment;
    OtherAddressTabClickListener(OtherAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressSelectActivity) fragment.getActivity()).showFragment(0);
    }
}
