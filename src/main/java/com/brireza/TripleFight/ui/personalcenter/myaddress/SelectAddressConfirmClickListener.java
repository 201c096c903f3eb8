package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

/**
 * Back button of the address list; getActivity must be a MyAddressSelectActivity.
 */
class SelectAddressConfirmClickListener implements View.OnClickListener  {
    final SelectAddressFragment fragment;
    SelectAddressConfirmClickListener(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressSelectActivity) fragment.getActivity()).confirmSelection();
    }
}
