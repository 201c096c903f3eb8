package com.brireza.TripleFight.third.address;

import java.util.Comparator;

final class AddressComparator implements Comparator {

    AddressComparator() {
    }

    /**
     * Orders entries by code with compareTo, e.g. "110000" sorts before "120000".
     */
    public int compareAddresses(AddressEntry addressentry, AddressEntry addressentry1) {
        return addressentry.getCode().compareTo(addressentry1.getCode());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareAddresses((AddressEntry) obj, (AddressEntry) obj1);
    }
}
