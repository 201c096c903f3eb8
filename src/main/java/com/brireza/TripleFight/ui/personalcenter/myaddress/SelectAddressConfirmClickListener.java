package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.view.View;

/**
 * Asks the host to confirm the selection; getActivity must be a MyAddressSelectActivity.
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
