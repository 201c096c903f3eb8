package com.brireza.TripleFight.third.address;

import android.os.Handler;
import android.os.Message;

/**
 * Tells the picker's selecting listener, on the picker's thread, that a selection was made.
 */
class AddressPickerHandler extends Handler {
    final AddressPicker picker;

    AddressPickerHandler(AddressPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && picker.selectingListener != null) {
            picker.selectingListener.onSelectingChanged(true);
        }
    }
}
