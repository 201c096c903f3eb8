/*
 * Builds the map for deleting an address: act 3, plus the address id under addrid.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class AddressDeleteParams extends HashMap {
    final CenterPresenter owner;
    final long addressId;

    AddressDeleteParams(CenterPresenter owner, long addressId) {
        this.owner = owner;
        this.addressId = addressId;
        put("act", 3);
        put("addrid", addressId);
    }
}
