package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.widget.TextView;

/**
 * Holds the name, phone and address text views of one address row.
 */
class AddressViewHolder2 {
    TextView nameView;

    TextView  phoneView;

    TextView addressView;

    final AddressAdapter owner;
    AddressViewHolder2(AddressAdapter owner) {
        this.owner = owner;
    }
}
