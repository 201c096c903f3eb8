/*
 * Builds the map for editing an address. It has the same fields as the add map, but act is 2 and
 * the address's own id is added under addrid, which the add map lacks.
 */
package com.brireza.TripleFight.module.center;

import com.brireza.TripleFight.module.center.address.Address;

import java.util.HashMap;

class AddressUpdateParams extends HashMap {
    final CenterPresenter owner;
    final Address address;

    AddressUpdateParams(CenterPresenter owner, Address address) {
        this.owner = owner;
        this.address = address;
        put("act", 2);
        put("addrid", address.getId());
        put("phone", address.getPhone());
        put("province", address.getProvince());
        put("city", address.getCity());
        put("username", address.getName());
        put("address", address.getDetail());
    }
}
