/*
 * Request parameters for a region change: the first picked string goes under province and the
 * second under city, and any later strings are ignored.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import java.util.HashMap;

class AddressParams extends HashMap<String, String> {
    final AddressPickListener listener;
    final String[] address;

    AddressParams(AddressPickListener listener, String[] address) {
        this.listener = listener;
        this.address = address;
        put("province", address[0]);
        put("city", address[1]);
    }
}
