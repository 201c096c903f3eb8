/*
 * Builds the form map for creating an address by copying phone, province, city, name and detail
 * from an Address. The name goes under the key username and the detail under address.
 */
package com.brireza.TripleFight.module.center;

import com.brireza.TripleFight.module.center.address.Address;

import java.util.HashMap;

class AddressAddParams extends HashMap {
    final CenterPresenter owner;
    final Address address;

    AddressAddParams(CenterPresenter owner, Address address) {
        this.owner = owner;
        this.address = address;
        // act is 1 here, 2 in the update map and 3 in the delete map. CenterPresenter sends all
        // three to the same updateAddress endpoint.
        put("act", 1);
        put("phone", address.getPhone());
        put("province", address.getProvince());
        put("city", address.getCity());
        put("username", address.getName());
        put("address", address.getDetail());
    }
}
