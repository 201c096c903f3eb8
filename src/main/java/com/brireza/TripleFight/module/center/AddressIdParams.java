/*
 * Map for attaching an address to an entity. CenterPresenter.selectAddress passes its entity type
 * as id and the chosen address id as addrid.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class AddressIdParams extends HashMap {

    final CenterPresenter owner;
    final long id;
    final long addressId;

    AddressIdParams(CenterPresenter owner, long id, long addressId) {
        this.owner = owner;
        this.id = id;
        this.addressId = addressId;
        put("id", id);
        put("addrid", addressId);
    }
}
