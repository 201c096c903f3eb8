/*
 * Orders AddressEntry objects by comparing their codes; the raw compare casts both arguments, so
 * any other type throws ClassCastException.
 */
package com.brireza.TripleFight.third.address;

import java.util.Comparator;

final class AddressComparator implements Comparator {

    AddressComparator() {
    }

    public int compareAddresses(AddressEntry first, AddressEntry second) {
        return first.getCode().compareTo(second.getCode());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareAddresses((AddressEntry) first, (AddressEntry) second);
    }
}
