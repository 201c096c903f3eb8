/*
 * Holder for one address row of AddressAdapter: it keeps the name, phone and address text views
 * and the owning adapter.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.widget.TextView;

class EditableAddressViewHolder {
    TextView nameView;

    TextView  phoneView;

    TextView addressView;

    final AddressAdapter owner;
    EditableAddressViewHolder(AddressAdapter owner) {
        this.owner = owner;
    }
}
